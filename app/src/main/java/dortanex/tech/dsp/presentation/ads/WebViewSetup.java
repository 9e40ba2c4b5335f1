/*
 * Applies the settings an ad WebView gets before its markup loads; InterstitialAd.installWebView
 * calls setup.
 */
package dortanex.tech.dsp.presentation.ads;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Settings every ad WebView needs to run its markup. */
final class WebViewSetup {
    private WebViewSetup() {
    }

    static final class Defaults {
        private Defaults() {
        }

        static void setup(WebView view) {
            WebSettings settings = view.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // Lets ad video start without a user tap, so autoplaying creatives can play.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
    }
}
