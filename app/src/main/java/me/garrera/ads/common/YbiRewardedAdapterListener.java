/*
 * Rewarded-ad lifecycle callbacks: load, show and click carry AdvertInfo, failures carry an
 * AdException, and finish and close carry nothing.
 */
package me.garrera.ads.common;

public interface YbiRewardedAdapterListener extends YbiAdapterListener {
    void onRewardedAdLoaded(AdvertInfo info);

    void onRewardedAdLoadFailed(AdException error);

    void onRewardedAdShown(AdvertInfo info);

    void onRewardedAdShowFailed(AdException error);

    void onRewardedClicked(AdvertInfo info);

    void onRewardedAdFinished();

    void onRewardedAdClosed();
}
