package me.garrera.ads;

import androidx.annotation.NonNull;

import me.garrera.ads.common.AdException;

/**
 * onRewardedLoaded can also fire from loadAd when the placement's ad is already loaded, with no
 * new request being made.
 */
public interface YbiRewardedListener extends YbiAdListener {

  /**
   * Callback. Rewarded closed.
   */
  void onRewardedClosed();

  /**
   * Callback. Rewarded finished.
   */
  void onRewardedFinished();

  /**
   * Callback. Rewarded load failed.
   *
   * @param error Error that prevented the load of the ad.
   */
  void onRewardedLoadFail(@NonNull AdException error);

  /**
   * Callback. Rewarded is loaded and ready to show.
   */
  void onRewardedLoaded();

  /**
   * Callback. Rewarded shown failed.
   *
   * @param error Error that prevented the show ad.
   */
  void onRewardedShowFailed(@NonNull AdException error);

  /**
   * Callback. Rewarded is shown to the user.
   */
  void onRewardedShown();
}
