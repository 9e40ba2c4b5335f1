/*
 * Wraps the DortanexCore ad SDK in static methods named after the same operations, so app code
 * calls Garrera rather than the core. Apart from the three ad-type constants and the presets added
 * in initialize, each method passes its arguments straight through and returns the core's result
 * unchanged. No state is kept here, so any required call order comes from DortanexCore.
 */
package dortanex.tech.garrera;

import android.app.Activity;

import dortanex.tech.core.InitializationListener;
import dortanex.tech.core.InterstitialListener;
import dortanex.tech.core.RewardedListener;
import dortanex.tech.core.DortanexCore;

/**
 * Static facade: every call forwards to DortanexCore, and only initialize adds its own presets.
 */
public class Garrera {
    /**
     * Ad-type codes for the adType parameter of loadAd, showAd, canLoadAd and the others. This
     * class never checks them, so any int reaches DortanexCore as given.
     */
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;
    public static final int REWARDED = 3;

    /**
     * Presets are stored before DortanexCore.initialize so they are already present when
     * initialization runs.
     */
    public static void initialize(String sourceId, InitializationListener listener) {
        // The presets are written again on every initialize call, not only the first, through the
        // same core method that the public setCustomParams forwards to.
        DortanexCore.setCustomParams("PUBLISHER_URL", "https://publisher-portal.example/publishers");
        DortanexCore.setCustomParams("CABINET", "AdPortal");
        DortanexCore.setCustomParams("LOCALE", "ru");
        DortanexCore.initialize(sourceId, listener);
    }

    public static void setCustomParams(String key, String value) {
        DortanexCore.setCustomParams(key, value);
    }

    public static void setMetaData(String key, String value) {
        DortanexCore.setMetaData(key,value);
    }

    public static boolean isInitialized() {
        return DortanexCore.isInitialized();
    }

    public static boolean isInitialized(String sourceId) {
        return DortanexCore.isInitialized(sourceId);
    }

    public static boolean canLoadAd(int adType, String adUnitId) {
        return DortanexCore.canLoadAd(adType, adUnitId);
    }

    /**
     * No canLoadAd, isAdLoaded or isAdLoading check happens here, so a load is forwarded whatever
     * those would report.
     */
    public static void loadAd(Activity activity, int adType, String adUnitId) {
        DortanexCore.loadAd(activity, adType, adUnitId);
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        DortanexCore.setInterstitialListener(interstitialListener);
    }

    public static void setRewardedListener(RewardedListener rewardedListener) {
        DortanexCore.setRewardedListener(rewardedListener);
    }

    public static void enableDebug(boolean enable) {
        DortanexCore.enableDebug(enable);
    }

    public static boolean isAdLoaded(int adType, String adUnitId) {
        return DortanexCore.isAdLoaded(adType, adUnitId);
    }

    public static boolean isAdLoading(int adType, String adUnitId) {
        return DortanexCore.isAdLoading(adType, adUnitId);
    }

    public static void showAd(Activity activity, int adType, String adUnitId) {
        DortanexCore.showAd(activity, adType, adUnitId);
    }

    public static void setUserConsent(boolean hasConsent) {
        DortanexCore.setUserConsent(hasConsent);
    }

    public static boolean hasUserConsent() {
        return DortanexCore.hasUserConsent();
    }

    public static String getSdkVersion() {
        return DortanexCore.getSdkVersion();
    }

    /**
     * This overload has no adUnitId. Both variants forward to the matching DortanexCore overload,
     * so which units are affected is decided there.
     */
    public static void destroyAd(int adType) {
        DortanexCore.destroyAd(adType);
    }

    public static void destroyAd(int adType, String adUnitId) {
        DortanexCore.destroyAd(adType, adUnitId);
    }

}
