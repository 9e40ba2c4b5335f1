/*
 * Rewarded-ad form of the waterfall: it picks unit IDs for the current adapter, initializes
 * adapters on demand, and turns adapter callbacks into state changes and next steps. A failed load
 * either restarts from the first adapter (for DSP timeouts, up to maxRetries), moves to the next
 * adapter, or, at the last adapter, resets and reports to the listener. Listener calls come on
 * whatever thread the adapter or HTTP callback uses; only the server failure and the
 * initialization failure are posted to the UI thread.
 */
package me.garrera.ads.mediation.v2;

import android.app.Activity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import me.garrera.ads.YbiRewardedListener;
import me.garrera.ads.common.AdException;
import me.garrera.ads.common.AdvertInfo;
import me.garrera.ads.common.YbiAdapterInitializationListener;
import me.garrera.ads.common.YbiAdapterResponseParameters;
import me.garrera.ads.common.YbiRewardedAdapterListener;
import me.garrera.ads.common.utils.GarreraAdsUtils;
import me.garrera.ads.mediation.AdState;
import me.garrera.ads.mediation.AdapterInfoResponse;
import me.garrera.ads.mediation.AdaptersFactory;
import me.garrera.ads.mediation.MediationAdapters;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RewardedWaterfall extends MediationWaterfall<YbiRewardedListener> implements YbiRewardedAdapterListener {
    public RewardedWaterfall(List<String> adapters) {
        super(adapters);
    }

    /**
     * retries starts at 0 after each fresh startWaterfall. With maxRetries 2, values 0 and 1
     * trigger a restart, and the third timeout ends with TIMEOUT_ERROR.
     */
    private void retryToLoadAd() {
        if (getRetries() < maxRetries) {
            setRetries(getRetries() + 1);
            loadAdFromActiveAdapter();
        } else {
            createEvent("ad_load_failed");

            setState(AdState.NOT_LOADED);

            AdException e = new AdException(AdException.Code.TIMEOUT_ERROR, GarreraAdsUtils.getFormattedClassName(RewardedWaterfall.class));
            debugPrint("onRewardedLoadFail: " + e.getDescription());
            // State is NOT_LOADED here, but adapterName is kept, unlike in destroyAd.
            getListener().onRewardedLoadFail(e);
        }
    }

    /**
     * Serves the mediation info request. A failure becomes a SERVER_ERROR carrying the IO message
     * and is reported on the UI thread, because OkHttp calls back off it. A success is handled
     * inside fetchVersion itself.
     */
    @Override
    protected Callback createCallbackForRequest(Activity activity) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                createEvent("ad_load_failed");

                AdException exception = new AdException(AdException.Code.SERVER_ERROR, GarreraAdsUtils.getFormattedClassName(RewardedWaterfall.class), e.getMessage());
                activity.runOnUiThread(() -> {
                    debugPrint("onRewardedLoadFail: " + exception.getDescription());
                    getListener().onRewardedLoadFail(exception);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
            }
        };
    }

    /**
     * The adapter's class name, captured when the object is built, chooses which keys are read
     * from the merged parameters at call time. An adapter matching none of the checked constants
     * gets null IDs. Checks run in order, so a class name containing two constants takes the first
     * matching branch.
     */
    @Override
    protected YbiAdapterResponseParameters createResponseParams() {
        String name = getAdapter().getClass()
                .getName();

        return new YbiAdapterResponseParameters() {
            @Override
            public String getAdUnitId() {
                if (name.contains(MediationAdapters.garrera)) {
                    return getExternalInfoParameters().get("garreraRewardedUnitId");
                } else if (name.contains(MediationAdapters.yandex)) {
                    return getExternalInfoParameters().get("yandexRewardedUnitID");
                } else if (name.contains(MediationAdapters.mintegral)) {
                    return getExternalInfoParameters().get("mintegralRewardedUnitId");
                }

                return null;
            }

            @Override
            public String getThirdPartyAdPlacementId() {
                if (name.contains(MediationAdapters.mintegral)) {
                    return getExternalInfoParameters().get("mintegralRewardedPlacementId");
                } else if (name.contains(MediationAdapters.ironsource)) {
                    return getExternalInfoParameters().get("ironSourceRewardedPlacementID");
                }

                return null;
            }

            @Override
            public boolean hasUserConsent() {
                return getConsent();
            }

            @Override
            public HashMap<String, String> getServerParameters() {
                return null;
            }
        };
    }

    /**
     * Requires cached mediation info, as stored by fetchVersion. A non-DSP adapter needs server
     * info and a non-deprecated adapter version; otherwise a DEPRECATED_ERROR goes through
     * onRewardedAdLoadFailed so the chain moves on. The DSP adapter skips both checks.
     */
    @Override
    protected void loadAdvert(Activity activity) {
        String adapterName = getAdapter().getName();
        AdapterInfoResponse adapterInfo = getMediationInfo().getAdapterInfo(adapterName);

        if (!isDsp() && adapterInfo != null) {
            validateVersion(adapterName + " adapter", adapterInfo.version, adapterInfo.minVersion, getAdapter().getAdapterVersion());
        }

        if (!isDsp() && (adapterInfo == null || GarreraAdsUtils.isDeprecatedVersion(adapterInfo.minVersion, getAdapter().getAdapterVersion()))) {
            AdException e = new AdException(AdException.Code.DEPRECATED_ERROR, GarreraAdsUtils.getFormattedClassName(RewardedWaterfall.class) + " | " + getAdapter().getName());

            onRewardedAdLoadFailed(e);

            return;
        }

        setState(AdState.LOADING);

        if (getAdapter().isInitialized()) {
            createEvent("ad_start_load");

            YbiAdapterResponseParameters responseParams = createResponseParams();
            getAdapter().loadRewarded(activity, responseParams, this);
        } else {
            // An uninitialized adapter is initialized first. A failure is posted to the UI thread
            // and handled like a load failure; a success loads with this object as the adapter
            // listener.
            AdaptersFactory.getInstance()
                    .initializeAdapter(activity, createInitializationParameters(), getAdapter().getName(), new YbiAdapterInitializationListener() {
                        @Override
                        public void onInitializationFailed(AdException error) {
                            activity.runOnUiThread(() -> onRewardedAdLoadFailed(error));
                        }

                        @Override
                        public void onInitializationFinished() {
                            createEvent("ad_start_load");

                            YbiAdapterResponseParameters responseParams = createResponseParams();
                            getAdapter().loadRewarded(activity, responseParams, RewardedWaterfall.this);
                        }
                    });
        }
    }

    /**
     * destroyAd runs before the listener, so a listener that starts a new load inside
     * onRewardedClosed finds NOT_LOADED.
     */
    @Override
    public void onRewardedAdClosed() {
        destroyAd();

        debugPrint("onRewardedAdClosed");
        getListener().onRewardedClosed();
    }

    @Override
    public void onRewardedAdFinished() {
        debugPrint("onRewardedAdFinished");
        getListener().onRewardedFinished();
    }

    /**
     * Error info from the DSP adapter replaces the server parameters, so adapters tried next read
     * their unit IDs from it. Example with [DSP, B]: a DSP timeout restarts from the DSP through
     * retryToLoadAd, any other DSP error loads B, and a failure on B resets and reports to the
     * listener.
     */
    @Override
    public void onRewardedAdLoadFailed(AdException error) {
        createEvent("ad_load_failed");

        if (isDsp()) {
            setExternalInfo(error.getExternalInfo());
        }

        if (reachedTheEnd()) {
            destroyAd();

            debugPrint("onRewardedLoadFail: " + error.getDescription());
            getListener().onRewardedLoadFail(error);
        } else {
            if (error.getCode() == AdException.Code.TIMEOUT_ERROR && isDsp()) {
                retryToLoadAd();
            } else {
                loadAdFromNextAdapter();
            }
        }
    }

    /**
     * LOADED lets showAdvert proceed and makes startWaterfall report loaded without a new request.
     */
    @Override
    public void onRewardedAdLoaded(AdvertInfo adInfo) {
        createEvent("ad_loaded");

        setState(AdState.LOADED);

        registerRequestID(adInfo);

        debugPrint("onRewardedLoaded");
        getListener().onRewardedLoaded();
    }

    /**
     * Resets to NOT_LOADED and the default adapter before reporting, so the caller can load again.
     */
    @Override
    public void onRewardedAdShowFailed(AdException error) {
        createEvent("ad_show_failed");

        destroyAd();

        debugPrint("onRewardedShowFailed: " + error.getDescription());
        getListener().onRewardedShowFailed(error);
    }

    @Override
    public void onRewardedAdShown(AdvertInfo adInfo) {
        createEvent("ad_shown");

        setState(AdState.SHOWING);

        trackView(adInfo);

        debugPrint("onRewardedShown");
        getListener().onRewardedShown();
    }

    /**
     * Only records the click; the listener is not called.
     */
    @Override
    public void onRewardedClicked(AdvertInfo adInfo) {
        createEvent("ad_clicked");

        debugPrint("onRewardedClicked");

        trackClick(adInfo);
    }

    /**
     * Shows only from LOADED. SHOWING is set right after the call, so a second showAdvert during
     * the show is refused even before onRewardedAdShown arrives.
     */
    @Override
    public void showAdvert(Activity activity) {
        if (canShowAd(true)) {
            YbiAdapterResponseParameters responseParams = createResponseParams();
            getAdapter().showRewarded(activity, responseParams, this);

            setState(AdState.SHOWING);
        }
    }

    /**
     * An ad that is already loaded is reported again at once instead of loading another. Otherwise
     * retries go back to zero, so each new waterfall gets the full retry allowance.
     */
    @Override
    public void startWaterfall(Activity activity) {
        if (getState() == AdState.LOADED) {
            debugPrint("onRewardedLoaded");
            getListener().onRewardedLoaded();
        } else {
            setRetries(0);
            super.startWaterfall(activity);
        }
    }

    @Override
    protected String getAdType() {
        return "rewarded";
    }
}
