package me.garrera.ads;

import androidx.annotation.NonNull;

import me.garrera.ads.common.AdException;

/**
 * onInterstitialLoaded can also fire from loadAd when the placement's ad is already loaded, with
 * no new request made.
 */
public interface YbiInterstitialListener extends YbiAdListener {

  /**
   * Callback. Interstitial closed.
   */
  void onInterstitialClosed();

  /**
   * Callback. Interstitial load failed.
   *
   * @param error Error that prevented the load of the ad.
   */
  void onInterstitialLoadFail(@NonNull AdException error);

  /**
   * Callback. Interstitial is loaded and ready to show.
   */
  void onInterstitialLoaded();

  /**
   * Callback. Interstitial shown failed.
   *
   * @param error Error that prevented the show ad.
   */
  void onInterstitialShowFailed(@NonNull AdException error);

  /**
   * Callback. Interstitial is shown to the user.
   */
  void onInterstitialShown();
}
