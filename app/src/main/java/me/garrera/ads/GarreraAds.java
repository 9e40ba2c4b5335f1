/*
 * Exposes the SDK's public static API, forwarding every call unchanged to the one shared SdkCore
 * instance. Callers initialize with a publisher ID, optionally set consent, listeners, custom
 * params and metadata, then load, check and show ads by format and placement name, and destroy
 * them when done. The format is passed as INTERSTITIAL or REWARDED. The placement overloads key
 * one waterfall per name, while the single-argument overloads use the unit IDs from the deprecated
 * configuration as that name.
 */
package me.garrera.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

public class GarreraAds {

  /**
   * Format codes matched by SdkCore's switches; for any other int, checks return false and actions
   * do nothing.
   */
  public static final int INTERSTITIAL = 1;
  public static final int REWARDED = 3;

  /**
   * The single-argument ad calls use unit IDs from the deprecated GarreraConfiguration, so that
   * initialize overload must come first.
   */
  public static boolean canLoadAd(int adType) {
    return SdkCore.getInstance().canLoadAd(adType);
  }

  public static void destroyAd(int adType) {
    SdkCore.getInstance().destroyAd(adType);
  }

  public static void enableDebug(boolean enable) {
    SdkCore.getInstance().enableDebug(enable);
  }

  public static GarreraConfiguration getConfiguration() {
    return SdkCore.getInstance().getConfiguration();
  }

  public static String getSdkVersion() {
    return SdkCore.getInstance().getSdkVersion();
  }

  public static boolean hasUserConsent() {
    return SdkCore.getInstance().hasUserConsent();
  }

  @Deprecated
  public static void initialize(@NonNull GarreraConfiguration configuration) {
    SdkCore.getInstance().initialize(configuration);
  }

  public static boolean isAdLoaded(int adType) {
    return SdkCore.getInstance().isAdLoaded(adType);
  }

  public static boolean isAdLoading(int adType) {
    return SdkCore.getInstance().isAdLoading(adType);
  }

  public static boolean isInitialized() {
    return SdkCore.getInstance().isInitialized();
  }

  public static void loadAd(@NonNull Activity activity, int adType) {
    SdkCore.getInstance().loadAd(activity, adType);
  }

  public static void setCustomParams(@NonNull String key, @NonNull String value) {
    SdkCore.getInstance().setCustomParams(key, value);
  }

  /**
   * Replaces the default no-op listener; a waterfall receives it when loadAd next starts that
   * waterfall.
   */
  public static void setInterstitialListener(YbiInterstitialListener listener) {
    SdkCore.getInstance().setInterstitialListener(listener);
  }

  public static void setMetaData(@NonNull String key, @NonNull String value) {
    SdkCore.getInstance().setMetaData(key, value);
  }

  public static void setRewardedListener(YbiRewardedListener listener) {
    SdkCore.getInstance().setRewardedListener(listener);
  }

  /**
   * Consent defaults to false and is copied into each waterfall when loadAd starts it.
   */
  public static void setUserConsent(boolean hasConsent) {
    SdkCore.getInstance().setUserConsent(hasConsent);
  }

  public static void showAd(@NonNull Activity activity, int adType) {
    SdkCore.getInstance().showAd(activity, adType);
  }

  /**
   * Returns true for a placement that was never loaded, as long as the SDK is initialized.
   */
  public static boolean canLoadAd(int adType, @NonNull String placementName) {
    return SdkCore.getInstance().canLoadAd(adType, placementName);
  }

  /**
   * Destroys and forgets only this placement's waterfall, whereas destroyAd(int) drops every
   * placement of the format.
   */
  public static void destroyAd(int adType, @NonNull String placementName) {
    SdkCore.getInstance().destroyAd(adType, placementName);
  }

  /**
   * A null or empty ID is ignored and leaves any earlier initialization in place.
   */
  public static void initialize(String publisherID) {
    SdkCore.getInstance().initialize(publisherID);
  }

  public static boolean isAdLoaded(int adType, @NonNull String placementName) {
    return SdkCore.getInstance().isAdLoaded(adType, placementName);
  }

  public static boolean isAdLoading(int adType, @NonNull String placementName) {
    return SdkCore.getInstance().isAdLoading(adType, placementName);
  }

  /**
   * The first load for a name creates its waterfall; loading again while already loaded fires the
   * loaded callback again.
   */
  public static void loadAd(@NonNull Activity activity, int adType, @NonNull String placementName) {
    SdkCore.getInstance().loadAd(activity, adType, placementName);
  }

  /**
   * If the placement was never loaded, nothing is shown and the call only logs in debug mode.
   */
  public static void showAd(@NonNull Activity activity, int adType, @NonNull String placementName) {
    SdkCore.getInstance().showAd(activity, adType, placementName);
  }

}
