/*
 * WebView client for the companion view of RewardedAdActivity; both shouldOverrideUrlLoading
 * overloads go through one handler. When the base AdMarkupData check accepts a URL, the handler
 * posts AdMarkup with the ad id and companion and opens the URL through LayoutUtils.
 */
package dortanex.tech.dsp.presentation.activities;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;

import dortanex.tech.dsp.unfiled.AdMarkupData;
import utils.LayoutUtils;

public final class RewardedWebViewClient extends AdMarkupData {

    final RewardedAdActivity activity;

    public RewardedWebViewClient(RewardedAdActivity activity) {
        this.activity = activity;
    }

    private boolean handleUrlLoading(final WebView view, String url) {
        if (super.shouldOverrideUrlLoading(view, url)) {
            EventBus.getDefault().post(new AdMarkup(activity.getAdId(), activity.getAd().getCompanion()));

            return LayoutUtils.openUrl(activity, url);
        } else {
            // Returning false lets the WebView load the URL itself.
            return false;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrlLoading(view, url);
    }

}
