/*
 * Bridges a mediation layer's adapter contract to Garrera interstitial and rewarded ad objects.
 * initialize stores a publisher id taken from server parameters, and both load methods refuse to
 * run unless that id and a unit id are present. Each load builds a fresh ad object, keeps it in a
 * field in place of any earlier one, attaches a listener wrapper and starts loading; the matching
 * show reuses that stored object, so a load must come before its show. The static mapError and
 * mapAdInfo helpers are shared with the two listener wrappers that turn ad events into mediation
 * callbacks.
 */
package me.garrera.ads.networks.garrera;

import android.app.Activity;

import java.util.HashMap;

import me.garrera.ads.common.AdException;
import me.garrera.ads.common.AdvertInfo;
import me.garrera.ads.common.YbiAdapterInitializationListener;
import me.garrera.ads.common.YbiAdapterInitializationParameters;
import me.garrera.ads.common.YbiAdapterResponseParameters;
import me.garrera.ads.common.YbiBaseMediationAdapter;
import me.garrera.ads.common.YbiInterstitialAdapterListener;
import me.garrera.ads.common.YbiRewardedAdapterListener;
import me.garrera.ads.common.utils.GarreraAdsUtils;
import me.garrera.ads.dsp.common.RequestInfo;
import me.garrera.ads.dsp.presentation.ads.GarreraInterstitialAd;
import me.garrera.ads.dsp.presentation.ads.GarreraRewardedAd;

public class GarreraAdapter implements YbiBaseMediationAdapter {
    /**
     * Set only by a successful initialize and read by both load methods; a later failed initialize
     * does not clear an id stored earlier.
     */
    private String publisherId;

    /**
     * Only the most recently loaded ad of each kind is kept, and show acts on that one.
     */
    private GarreraInterstitialAd interstitialAd;
    private GarreraRewardedAd rewardedAd;

    @Override
    public String getClassName() {
        return GarreraAdsUtils.getFormattedClassName(GarreraAdapter.class);
    }

    @Override
    public String getName() {
        return "garrera";
    }

    @Override
    public String getAdapterVersion() {
        return "1.4.1";
    }

    @Override
    public String getSdkVersion() {
        return "1.4.1";
    }

    @Override
    public boolean isInitialized() {
        return publisherId != null;
    }

    @Override
    public void initialize(Activity activity,
                           YbiAdapterInitializationParameters parameters,
                           YbiAdapterInitializationListener listener) {
        // This assumes the key holds a String. Any other value type throws
        // ClassCastException.
        String publisherId = parameters.getServerParameters().get("garreraPublisherID");
        // A missing or empty id reports AUTH_ERROR and leaves the stored id as it was.
        if (publisherId == null || publisherId.isEmpty()) {
            listener.onInitializationFailed(
                    new AdException(AdException.Code.AUTH_ERROR,
                            getClassName()));
        } else {
            this.publisherId = publisherId;
            listener.onInitializationFinished();
        }
    }

    @Override
    public void loadInterstitial(Activity activity,
                                 YbiAdapterResponseParameters parameters,
                                 YbiInterstitialAdapterListener listener) {
        String unitId = parameters.getAdUnitId();
        // Calling before a successful initialize also lands here, so it reports
        // INCORRECT_AD_UNIT_ERROR rather than an auth error.
        if (unitId == null || unitId.isEmpty() || publisherId == null || publisherId.isEmpty()) {
            listener.onInterstitialAdLoadFailed(
                    new AdException(AdException.Code.INCORRECT_AD_UNIT_ERROR,
                            getClassName()));
            return;
        }

        interstitialAd = new GarreraInterstitialAd(publisherId, unitId);
        interstitialAd.setUserConsent(parameters.hasUserConsent());
        // Callbacks are attached before load so that load results go to this caller's listener.
        interstitialAd.setCallbacks(new GarreraInterstitialListener(listener));
        interstitialAd.load(activity);
    }

    @Override
    public void loadRewarded(Activity activity,
                             YbiAdapterResponseParameters parameters,
                             YbiRewardedAdapterListener listener) {
        String unitId = parameters.getAdUnitId();
        if (unitId == null || unitId.isEmpty() || publisherId == null || publisherId.isEmpty()) {
            listener.onRewardedAdLoadFailed(
                    new AdException(AdException.Code.INCORRECT_AD_UNIT_ERROR,
                            getClassName()));
            return;
        }

        rewardedAd = new GarreraRewardedAd(publisherId, unitId);
        rewardedAd.setUserConsent(parameters.hasUserConsent());
        rewardedAd.setCallbacks(new GarreraRewardedListener(listener));
        rewardedAd.load(activity);
    }

    @Override
    public void showInterstitial(Activity activity,
                                 YbiAdapterResponseParameters parameters,
                                 YbiInterstitialAdapterListener listener) {
        // Reached when show comes before any load, or after destroy.
        if (interstitialAd == null) {
            listener.onInterstitialAdShowFailed(
                    new AdException(AdException.Code.INTERNAL_ERROR,
                            getClassName(),
                            "interstitialAd is null"));
            return;
        }

        // Callbacks are replaced with a wrapper around the show-time listener, so shown, clicked
        // and closed events go to the caller of show rather than to the caller of load.
        interstitialAd.setCallbacks(new GarreraInterstitialListener(listener));
        interstitialAd.show();
    }

    @Override
    public void showRewarded(Activity activity,
                             YbiAdapterResponseParameters parameters,
                             YbiRewardedAdapterListener listener) {
        if (rewardedAd == null) {
            listener.onRewardedAdShowFailed(
                    new AdException(AdException.Code.INTERNAL_ERROR,
                            getClassName(),
                            "rewardedAd is null"));
            return;
        }

        // As with interstitials, rebinding here routes show-phase events to this listener.
        rewardedAd.setCallbacks(new GarreraRewardedListener(listener));
        rewardedAd.show();
    }

    @Override
    public void destroy() {
        // The publisher id is kept, so isInitialized stays true and later loads work without
        // initializing again.
        interstitialAd = null;
        rewardedAd = null;
    }

    /**
     * Classifies an ad failure message by substring, tested in order: the wrong-ad-type unit text,
     * then a message holding both the response-error and the timeout texts, then "No content".
     * Anything else becomes UNKNOWN_ERROR, the only branch that passes the raw message on; for
     * example "Error receiving a response." without the timeout text ends up there. Every branch
     * attaches the request details from mapExtInfo.
     */
    public static AdException mapError(String msg, RequestInfo info) {
        AdException adException;
        if (msg.contains("Incorrect unitID! UnitID is setup for different ad type.")) {
            adException = new AdException(AdException.Code.INCORRECT_AD_UNIT_ERROR,
                    GarreraAdsUtils.getFormattedClassName(GarreraAdapter.class),
                    mapExtInfo(info));
        } else if (msg.contains("Error receiving a response.") && msg.contains("The request timed out.")) {
            adException = new AdException(AdException.Code.TIMEOUT_ERROR,
                    GarreraAdsUtils.getFormattedClassName(GarreraAdapter.class),
                    mapExtInfo(info));
        } else if (msg.contains("No content")) {
            adException = new AdException(AdException.Code.NO_CONTENT_ERROR,
                    GarreraAdsUtils.getFormattedClassName(GarreraAdapter.class),
                    mapExtInfo(info));
        } else {
            adException = new AdException(AdException.Code.UNKNOWN_ERROR,
                    GarreraAdsUtils.getFormattedClassName(GarreraAdapter.class),
                    msg,
                    mapExtInfo(info));
        }

        return adException;
    }

    /**
     * Returns a new object with constant contents on each call: null for three arguments plus the
     * fixed strings "RUB" and "Garrera", so no per-ad data is reported.
     */
    static AdvertInfo mapAdInfo() {
        return new AdvertInfo(
                null,
                null,
                "RUB",
                null,
                "Garrera"
        );
    }

    /**
     * With null info the result is an empty map, never null. HashMap accepts null values, so a
     * getter that returns null is stored as a null entry.
     */
    private static HashMap<String, String> mapExtInfo(RequestInfo info) {
        HashMap<String, String> extInfo = new HashMap<>();
        if (info != null) {
            extInfo.put("requestID", info.getRequestID());
            extInfo.put("ironSourceAppID", info.getIronSourceAppID());
            extInfo.put("ironSourceInterstitialPlacementID", info.getIronSourceInterstitialPlacementID());
            extInfo.put("ironSourceRewardedPlacementID", info.getIronSourceRewardedPlacementID());
            extInfo.put("yandexInterstitialUnitID", info.getYandexInterstitialUnitID());
            extInfo.put("yandexRewardedUnitID", info.getYandexRewardedUnitID());
        }
        return extInfo;
    }
}
