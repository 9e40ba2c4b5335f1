/*
 * A static facade over GarreraAds. Most methods pass straight through to the SDK, while this class
 * keeps which source IDs initialized and the app's interstitial and rewarded listeners. Each
 * loadAd wraps the current listener in a forwarder with an AdPayload of the ad type and unit ID,
 * then installs it on the SDK before loading, so callbacks arrive tagged with what was loaded. The
 * forwarders also turn the SDK's single finished and shown events into two facade callbacks each.
 * Listeners must be set before loadAd, because a forwarder keeps the listener it was built with.
 */
package dortanex.tech.core;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

import me.garrera.ads.GarreraAds;
import me.garrera.ads.YbiInterstitialListener;
import me.garrera.ads.YbiRewardedListener;
import me.garrera.ads.common.AdException;
import me.garrera.ads.common.utils.GarreraAdsUtils;

/**
 * The state behind the Garrera facade: it is the same SDK state as GarreraAds (one publisher, one
 * waterfall per ad unit). Each load hands GarreraAds a listener that tells the facade's listener
 * which ad type and unit a callback is about.
 */
public class DortanexCore {
    /**
     * Only initialize adds to this set, and isInitialized(String) reads it.
     */
    private static final Set<String> initializedSources = new HashSet<>();
    /**
     * Each listener is read when loadAd runs, so replacing it later does not reach forwarders
     * already installed.
     */
    private static InterstitialListener interstitialListener;
    private static RewardedListener rewardedListener;

    private DortanexCore() {
    }

    public static void initialize(String sourceId, InitializationListener listener) {
        // The SDK is initialized even for a null or empty sourceId. Success is then judged by the
        // id together with GarreraAds.isInitialized().
        GarreraAds.initialize(sourceId);
        if (sourceId != null && !sourceId.isEmpty() && GarreraAds.isInitialized()) {
            initializedSources.add(sourceId);
            if (listener != null) listener.onInitializeSuccess();
        } else if (listener != null) {
            // An empty id and an SDK that did not report itself initialized both end here, with
            // the same AUTH_ERROR and message.
            listener.onInitializeFailed(new AdException(AdException.Code.AUTH_ERROR,
                    GarreraAdsUtils.getFormattedClassName(DortanexCore.class),
                    "sourceId is empty"));
        }
    }

    public static void setCustomParams(String key, String value) {
        GarreraAds.setCustomParams(key, value);
    }

    public static void setMetaData(String key, String value) {
        GarreraAds.setMetaData(key, value);
    }

    public static boolean isInitialized() {
        return GarreraAds.isInitialized();
    }

    /**
     * True only for an id that passed initialize here, unlike isInitialized(), which asks the SDK
     * as a whole.
     */
    public static boolean isInitialized(String sourceId) {
        return initializedSources.contains(sourceId);
    }

    public static boolean canLoadAd(int adType, String adUnitId) {
        return GarreraAds.canLoadAd(adType, adUnitId);
    }

    public static void loadAd(Activity activity, int adType, String adUnitId) {
        AdPayload payload = new AdPayload(adType, adUnitId);
        // Only the interstitial and rewarded types get a forwarder. Any other type is loaded
        // without a new listener being installed.
        if (adType == GarreraAds.INTERSTITIAL) {
            // The payload is fixed at load time: loadAd(activity, INTERSTITIAL, "unit_a") makes
            // every callback through this forwarder carry "unit_a".
            GarreraAds.setInterstitialListener(new InterstitialForwarder(interstitialListener, payload));
        } else if (adType == GarreraAds.REWARDED) {
            GarreraAds.setRewardedListener(new RewardedForwarder(rewardedListener, payload));
        }
        // The forwarder is installed before the load starts, so the load's callbacks can reach it.
        GarreraAds.loadAd(activity, adType, adUnitId);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedListener(RewardedListener listener) {
        rewardedListener = listener;
    }

    public static void enableDebug(boolean enable) {
        GarreraAds.enableDebug(enable);
    }

    public static boolean isAdLoaded(int adType, String adUnitId) {
        return GarreraAds.isAdLoaded(adType, adUnitId);
    }

    public static boolean isAdLoading(int adType, String adUnitId) {
        return GarreraAds.isAdLoading(adType, adUnitId);
    }

    public static void showAd(Activity activity, int adType, String adUnitId) {
        GarreraAds.showAd(activity, adType, adUnitId);
    }

    public static void setUserConsent(boolean hasConsent) {
        GarreraAds.setUserConsent(hasConsent);
    }

    public static boolean hasUserConsent() {
        return GarreraAds.hasUserConsent();
    }

    public static String getSdkVersion() {
        return GarreraAds.getSdkVersion();
    }

    /**
     * Both destroyAd overloads only pass through to the SDK; neither changes the listeners kept
     * here.
     */
    public static void destroyAd(int adType) {
        GarreraAds.destroyAd(adType);
    }

    public static void destroyAd(int adType, String adUnitId) {
        GarreraAds.destroyAd(adType, adUnitId);
    }

    /** Hands one load's interstitial callbacks, with its payload, to the facade's listener. */
    private static final class InterstitialForwarder implements YbiInterstitialListener {
        /**
         * This is null when no listener was set before loadAd, and every callback then does
         * nothing.
         */
        private final InterstitialListener listener;
        private final AdPayload payload;

        InterstitialForwarder(InterstitialListener listener, AdPayload payload) {
            this.listener = listener;
            this.payload = payload;
        }

        @Override
        public void onInterstitialClosed() {
            if (listener != null) listener.onInterstitialClosed(payload);
        }

        @Override
        public void onInterstitialLoadFail(@NonNull AdException error) {
            if (listener != null) listener.onInterstitialLoadFail(payload, error);
        }

        @Override
        public void onInterstitialLoaded() {
            if (listener != null) listener.onInterstitialLoaded(payload);
        }

        @Override
        public void onInterstitialShowFailed(@NonNull AdException error) {
            if (listener != null) listener.onInterstitialShowFailed(payload, error);
        }

        @Override
        public void onInterstitialShown() {
            if (listener != null) listener.onInterstitialShown(payload);
        }
    }

    /**
     * Hands one load's rewarded callbacks to the facade's listener; a finished video is the
     * completed video and the reward.
     */
    private static final class RewardedForwarder implements YbiRewardedListener {
        private final RewardedListener listener;
        private final AdPayload payload;

        RewardedForwarder(RewardedListener listener, AdPayload payload) {
            this.listener = listener;
            this.payload = payload;
        }

        @Override
        public void onRewardedClosed() {
            if (listener != null) listener.onRewardedClosed(payload);
        }

        @Override
        public void onRewardedFinished() {
            // A finished rewarded video becomes two calls, in this order:
            // onRewardedVideoCompleted, then onUserRewarded.
            if (listener == null) return;
            listener.onRewardedVideoCompleted(payload);
            listener.onUserRewarded(payload);
        }

        @Override
        public void onRewardedLoadFail(@NonNull AdException error) {
            if (listener != null) listener.onRewardedLoadFail(payload, error);
        }

        @Override
        public void onRewardedLoaded() {
            if (listener != null) listener.onRewardedLoaded(payload);
        }

        @Override
        public void onRewardedShowFailed(@NonNull AdException error) {
            if (listener != null) listener.onRewardedShowFailed(payload, error);
        }

        @Override
        public void onRewardedShown() {
            // A shown rewarded ad is reported as onRewardedShown, then onRewardedVideoStarted.
            if (listener == null) return;
            listener.onRewardedShown(payload);
            listener.onRewardedVideoStarted(payload);
        }
    }
}
