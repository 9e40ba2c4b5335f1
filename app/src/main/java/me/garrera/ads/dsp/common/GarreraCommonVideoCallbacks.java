package me.garrera.ads.dsp.common;

/**
 * Callbacks of a DSP video ad: the interstitial ones, plus onFinished when the video played to its
 * end.
 */
public interface GarreraCommonVideoCallbacks extends GarreraCommonInterstitialCallbacks {
    void onFinished();
}
