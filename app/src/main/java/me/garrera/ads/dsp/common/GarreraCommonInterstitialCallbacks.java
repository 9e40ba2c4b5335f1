package me.garrera.ads.dsp.common;

/**
 * Callbacks of a DSP interstitial ad.
 */
public interface GarreraCommonInterstitialCallbacks {
    void onLoaded();

    void onLoadFailed(String reason, RequestInfo info);

    void onShown();

    void onClicked();

    void onClosed();
}
