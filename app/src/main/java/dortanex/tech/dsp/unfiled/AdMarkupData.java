package dortanex.tech.dsp.unfiled;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView client of an ad's markup: a link to a web page leaves the ad, so subclasses handle it.
 */
public class AdMarkupData extends WebViewClient {
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }
}
