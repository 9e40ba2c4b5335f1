/*
 * Bridges the waterfall's interstitial and rewarded calls to the Yandex Mobile Ads SDK. Each load
 * builds a fresh SDK loader for the unit ID in the response parameters and, on success, keeps the
 * returned ad in a field. The matching show reads that field, so a show must follow a successful
 * load of the same format on this instance. initialize makes no SDK call and reports success at
 * once. The SDK's show, click and close events are translated into the adapter listener's calls,
 * and destroy drops both kept ads.
 */
package me.garrera.ads.networks.yandex;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import me.garrera.ads.common.AdException;
import me.garrera.ads.common.AdvertInfo;
import me.garrera.ads.common.YbiAdapterInitializationListener;
import me.garrera.ads.common.YbiAdapterInitializationParameters;
import me.garrera.ads.common.YbiAdapterResponseParameters;
import me.garrera.ads.common.YbiBaseMediationAdapter;
import me.garrera.ads.common.YbiInterstitialAdapterListener;
import me.garrera.ads.common.YbiRewardedAdapterListener;
import me.garrera.ads.common.utils.GarreraAdsUtils;

/**
 * Mediation adapter of the Yandex network (MediationAdapters.yandex), the waterfall's next step
 * after the DSP: its unit IDs come from the DSP's answer. Every outcome goes to the listener.
 */
public class YandexAdapter implements YbiBaseMediationAdapter {
    private boolean initialized;
    /**
     * Holds the last interstitial loaded; each later load replaces it, and showInterstitial reads
     * it.
     */
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;

    @Override
    public String getSdkVersion() {
        // Fixed strings, not read from the SDK.
        return "1.0.0";
    }

    @Override
    public String getAdapterVersion() {
        return "1.0.0";
    }

    @Override
    public String getName() {
        return "yandex";
    }

    @Override
    public String getClassName() {
        return GarreraAdsUtils.getFormattedClassName(YandexAdapter.class);
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void initialize(Activity activity, YbiAdapterInitializationParameters parameters, YbiAdapterInitializationListener callback) {
        // Marks the adapter ready and calls back synchronously; the parameters, including the
        // consent flag, are not passed on.
        initialized = true;
        callback.onInitializationFinished();
    }

    /**
     * Code 3 becomes NO_CONTENT_ERROR and every other code UNKNOWN_ERROR, with the SDK's
     * description kept as the message.
     */
    private AdException loadError(AdRequestError error) {
        return new AdException(error.getCode() == 3 ? AdException.Code.NO_CONTENT_ERROR : AdException.Code.UNKNOWN_ERROR, getClassName(), error.getDescription());
    }

    /**
     * Every event reports the same info: the unit ID, a fixed currency code and the network label,
     * with the other two fields null.
     */
    private AdvertInfo adInfo(String unitId) {
        return new AdvertInfo(unitId, null, "RUB", null, "Yandex");
    }

    @Override
    public void loadInterstitial(Activity activity, YbiAdapterResponseParameters params, YbiInterstitialAdapterListener listener) {
        String unitId = params.getAdUnitId();
        // An empty or missing unit ID fails synchronously, before any loader is created, and is
        // reported as an incorrect ad unit.
        if (unitId == null || unitId.isEmpty()) {
            listener.onInterstitialAdLoadFailed(new AdException(AdException.Code.INCORRECT_AD_UNIT_ERROR, getClassName()));
            return;
        }
        InterstitialAdLoader loader = new InterstitialAdLoader(activity);
        loader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Kept for showInterstitial; a second successful load replaces the earlier ad.
                interstitialAd = ad;
                listener.onInterstitialAdLoaded(adInfo(unitId));
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {
                listener.onInterstitialAdLoadFailed(loadError(error));
            }
        });
        // The request carries only the unit ID; no consent flag or other value from params is
        // added.
        loader.loadAd(new AdRequestConfiguration.Builder(unitId).build());
    }

    @Override
    public void showInterstitial(Activity activity, YbiAdapterResponseParameters params, YbiInterstitialAdapterListener listener) {
        // Without a prior successful load there is nothing to show, so the failure is reported as
        // an internal error.
        if (interstitialAd == null) {
            listener.onInterstitialAdShowFailed(new AdException(AdException.Code.INTERNAL_ERROR, getClassName(), "interstitialAd is null"));
            return;
        }
        // The info sent with shown and click events uses the unit ID from this show call's
        // parameters, not the one the ad was loaded with.
        String unitId = params.getAdUnitId();
        // A new event listener is set on each show, so events go to the listener of the latest
        // show call.
        interstitialAd.setAdEventListener(new InterstitialAdEventListener() {
            @Override
            public void onAdShown() {
                listener.onInterstitialAdShown(adInfo(unitId));
            }

            @Override
            public void onAdFailedToShow(AdError error) {
                listener.onInterstitialAdShowFailed(new AdException(AdException.Code.UNKNOWN_ERROR, getClassName(), error.getDescription()));
            }

            @Override
            public void onAdDismissed() {
                listener.onInterstitialAdClosed();
            }

            @Override
            public void onAdClicked() {
                listener.onInterstitialClicked(adInfo(unitId));
            }

            // Impressions are not forwarded; onAdShown stands for the display.
            @Override
            public void onAdImpression(ImpressionData impressionData) {
            }
        });
        interstitialAd.show(activity);
    }

    @Override
    public void loadRewarded(Activity activity, YbiAdapterResponseParameters params, YbiRewardedAdapterListener listener) {
        String unitId = params.getAdUnitId();
        if (unitId == null || unitId.isEmpty()) {
            listener.onRewardedAdLoadFailed(new AdException(AdException.Code.INCORRECT_AD_UNIT_ERROR, getClassName()));
            return;
        }
        RewardedAdLoader loader = new RewardedAdLoader(activity);
        loader.setAdLoadListener(new RewardedAdLoadListener() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                listener.onRewardedAdLoaded(adInfo(unitId));
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {
                listener.onRewardedAdLoadFailed(loadError(error));
            }
        });
        loader.loadAd(new AdRequestConfiguration.Builder(unitId).build());
    }

    @Override
    public void showRewarded(Activity activity, YbiAdapterResponseParameters params, YbiRewardedAdapterListener listener) {
        // The same rule holds as for interstitials: show needs an ad from an earlier successful
        // loadRewarded.
        if (rewardedAd == null) {
            listener.onRewardedAdShowFailed(new AdException(AdException.Code.INTERNAL_ERROR, getClassName(), "rewardedAd is null"));
            return;
        }
        String unitId = params.getAdUnitId();
        rewardedAd.setAdEventListener(new RewardedAdEventListener() {
            @Override
            public void onAdShown() {
                listener.onRewardedAdShown(adInfo(unitId));
            }

            @Override
            public void onAdFailedToShow(AdError error) {
                listener.onRewardedAdShowFailed(new AdException(AdException.Code.UNKNOWN_ERROR, getClassName(), error.getDescription()));
            }

            @Override
            public void onAdDismissed() {
                listener.onRewardedAdClosed();
            }

            @Override
            public void onAdClicked() {
                listener.onRewardedClicked(adInfo(unitId));
            }

            @Override
            public void onAdImpression(ImpressionData impressionData) {
            }

            @Override
            public void onRewarded(Reward reward) {
                // The SDK's reward event reaches the listener as onRewardedAdFinished; an ad
                // dismissed before it arrives reports only onRewardedAdClosed.
                listener.onRewardedAdFinished();
            }
        });
        rewardedAd.show(activity);
    }

    @Override
    public void destroy() {
        // Drops both references, so a later show fails until a new load; an ad already on screen
        // is not stopped.
        interstitialAd = null;
        rewardedAd = null;
    }
}
