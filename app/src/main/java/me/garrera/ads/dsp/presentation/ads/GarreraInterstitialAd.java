/*
 * Specialises the DSP ad for an HTML interstitial: it inflates the full-screen layout, loads the
 * server's markup as an HTML page and reports the load once that page has finished.
 */
package me.garrera.ads.dsp.presentation.ads;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import me.garrera.ads.dsp.R;
import me.garrera.ads.dsp.common.GarreraCommonInterstitialCallbacks;
import me.garrera.ads.dsp.common.RequestInfo;
import me.garrera.ads.dsp.presentation.activities.FullscreenAdActivity;

/**
 * HTML interstitial: loaded once its markup has rendered, shown in FullscreenAdActivity.
 */
public class GarreraInterstitialAd extends BaseAd<GarreraCommonInterstitialCallbacks> {

    /** Installed by the constructor so callbacks are never null. */
    private static final class NoOpInterstitialCallbacks implements GarreraCommonInterstitialCallbacks {
        @Override public void onLoaded() {}
        @Override public void onLoadFailed(String reason, RequestInfo info) {}
        @Override public void onShown() {}
        @Override public void onClicked() {}
        @Override public void onClosed() {}
    }

    /**
     * With the no-op set in place, events that arrive before setCallbacks are dropped instead of
     * reaching a null field.
     */
    public GarreraInterstitialAd(String publisherId, String adUnitId) {
        super(publisherId, adUnitId);
        setCallbacks(new NoOpInterstitialCallbacks());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fullscreen_ad;
    }

    @Override
    protected int getType() {
        // load sends this number to the server, and an answer naming any other type fails with the
        // incorrect-ad-unit reason.
        return 1;
    }

    @Override
    protected Intent getIntent(Activity context) {
        return new Intent(context, FullscreenAdActivity.class);
    }

    @Override
    protected void loadMarkup(WebView webView, Markup.MarkupParams markupParams) {
        webView.loadDataWithBaseURL("https://garrera.sdk/ad", markupParams.markup, "text/html", null, null);
    }

    @Override
    protected void onWebViewLoaded() {
        // onPageFinished can fire again when the page loads one of its own links, so the isLoading
        // guard reports onLoaded only once per load.
        if (!isLoading) return;
        isLoading = false;
        callbacks.onLoaded();
    }
}
