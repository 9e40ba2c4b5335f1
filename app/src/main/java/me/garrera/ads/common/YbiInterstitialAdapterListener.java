/*
 * Interstitial lifecycle callbacks: load, show and click events carry the ad's AdvertInfo,
 * failures carry an AdException, and closing carries nothing.
 */
package me.garrera.ads.common;

public interface YbiInterstitialAdapterListener extends YbiAdapterListener {
    void onInterstitialAdLoaded(AdvertInfo info);

    void onInterstitialAdLoadFailed(AdException error);

    void onInterstitialAdShown(AdvertInfo info);

    void onInterstitialAdShowFailed(AdException error);

    void onInterstitialClicked(AdvertInfo info);

    void onInterstitialAdClosed();
}
