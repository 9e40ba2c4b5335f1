/*
 * Runs an interstitial mediation waterfall, loading from one adapter at a time as the base class
 * selects them and serving as the listener for that adapter's callbacks. loadAdvert checks the
 * adapter's version against the mediation info, initializes it through AdaptersFactory when
 * needed, then asks it to load with parameters built by createResponseParams. Adapter callbacks
 * are turned into state changes, analytics events and calls on the publisher's
 * YbiInterstitialListener. A load failure moves on to the next adapter, retries a DSP timeout up
 * to twice, or reports failure once the waterfall has reached its end.
 */
package me.garrera.ads.mediation.v2;

import android.app.Activity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import me.garrera.ads.YbiInterstitialListener;
import me.garrera.ads.common.AdException;
import me.garrera.ads.common.AdvertInfo;
import me.garrera.ads.common.YbiAdapterInitializationListener;
import me.garrera.ads.common.YbiAdapterResponseParameters;
import me.garrera.ads.common.YbiInterstitialAdapterListener;
import me.garrera.ads.common.utils.GarreraAdsUtils;
import me.garrera.ads.mediation.AdState;
import me.garrera.ads.mediation.AdapterInfoResponse;
import me.garrera.ads.mediation.AdaptersFactory;
import me.garrera.ads.mediation.MediationAdapters;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class InterstitialWaterfall extends MediationWaterfall<YbiInterstitialListener> implements YbiInterstitialAdapterListener {

    public InterstitialWaterfall(List<String> adapterNames) {
        super(adapterNames);
    }

    @Override
    protected String getAdType() {
        return "interstitial";
    }

    /**
     * Only failures act: an OkHttp callback thread reports a SERVER_ERROR, so the publisher
     * listener is called through runOnUiThread; responses are left unhandled here.
     */
    protected Callback createCallbackForRequest(final Activity context) {
        return new Callback() {
            public void onFailure(Call call, final IOException e) {
                createEvent("ad_load_failed");
                final AdException adException = new AdException(AdException.Code.SERVER_ERROR,
                                                                GarreraAdsUtils.getFormattedClassName(InterstitialWaterfall.class),
                                                                e.getMessage());
                context.runOnUiThread(() -> {
                    debugPrint("onInterstitialLoadFail: " + adException.getDescription());
                    getListener().onInterstitialLoadFail(adException);
                });
            }

            public void onResponse(Call call, Response response) {}
        };
    }

    protected YbiAdapterResponseParameters createResponseParams() {
        // Uses the full class name, not getName(), and matches keys by substring.
        String name = getAdapter().getClass().getName();

        return new YbiAdapterResponseParameters() {
            public String getAdUnitId() {
                // The first matching branch wins if a class name contains more than one key.
                if (name.contains(MediationAdapters.garrera)) {
                    return getExternalInfoParameters().get("garreraInterstitialUnitId");
                } else if (name.contains(MediationAdapters.yandex)) {
                    return getExternalInfoParameters().get("yandexInterstitialUnitID");
                } else if (name.contains(MediationAdapters.mintegral)) {
                    return getExternalInfoParameters().get("mintegralInterstitialUnitId");
                }

                return null;
            }

            public String getThirdPartyAdPlacementId() {
                if (name.contains(MediationAdapters.mintegral)) {
                    return getExternalInfoParameters().get("mintegralInterstitialPlacementId");
                } else if (name.contains(MediationAdapters.ironsource)) {
                    return getExternalInfoParameters().get("ironSourceInterstitialPlacementID");
                }

                return null;
            }

            public HashMap<String, String> getServerParameters() {
                return null;
            }

            public boolean hasUserConsent() {
                return getConsent();
            }
        };
    }

    /**
     * Retries are reset to 0 in startWaterfall; counts 0 and 1 allow another attempt, so after
     * retries go 0 to 1 to 2 the next timeout ends loading with TIMEOUT_ERROR.
     */
    private void retryToLoadAd() {
        if (getRetries() < 2) {
            setRetries(getRetries() + 1);
            loadAdFromActiveAdapter();
        } else {
            createEvent("ad_load_failed");
            setState(AdState.NOT_LOADED);
            AdException adException = new AdException(AdException.Code.TIMEOUT_ERROR,
                                                      GarreraAdsUtils.getFormattedClassName(InterstitialWaterfall.class));
            debugPrint("onInterstitialLoadFail: " + adException.getDescription());
            getListener().onInterstitialLoadFail(adException);
        }
    }

    protected void loadAdvert(final Activity context) {
        String name = getAdapter().getName();
        AdapterInfoResponse adapterInfo = getMediationInfo().getAdapterInfo(name);
        // Version checks run only for non-DSP adapters that have mediation info.
        if (!isDsp() && adapterInfo != null) {
            validateVersion(name + " adapter",
                            adapterInfo.version,
                            adapterInfo.minVersion,
                            getAdapter().getAdapterVersion());
        }
        // A non-DSP adapter with no info or a deprecated version is skipped by reporting
        // DEPRECATED_ERROR, which moves to the next adapter or ends the waterfall.
        if (!isDsp() && (adapterInfo == null || GarreraAdsUtils.isDeprecatedVersion(adapterInfo.minVersion,
                                                                    getAdapter().getAdapterVersion()))) {

            AdException adException = new AdException(AdException.Code.DEPRECATED_ERROR, GarreraAdsUtils.getFormattedClassName(InterstitialWaterfall.class) + " | " + getAdapter().getName());
            onInterstitialAdLoadFailed(adException);
        } else {
            // State becomes LOADING before any asynchronous initialization or load begins.
            setState(AdState.LOADING);
            if (getAdapter().isInitialized()) {
                createEvent("ad_start_load");
                YbiAdapterResponseParameters adapterParams = createResponseParams();
                getAdapter().loadInterstitial(context, adapterParams, this);
            } else {
                AdaptersFactory.getInstance()
                .initializeAdapter(context,
                                   createInitializationParameters(),
                                   getAdapter().getName(),
                                   new YbiAdapterInitializationListener() {
                                       @Override
                                       public void onInitializationFailed(AdException exception) {
                                           // Failure can arrive on any thread, or synchronously
                                           // when AdaptersFactory has no such adapter, so it is
                                           // moved to the UI thread.
                                           context.runOnUiThread(() -> onInterstitialAdLoadFailed(exception));
                                       }

                                       @Override
                                       public void onInitializationFinished() {
                                           // Unlike the failure path, this runs on whichever
                                           // thread the adapter reports from.
                                           createEvent("ad_start_load");
                                           YbiAdapterResponseParameters adapterParams = createResponseParams();
                                           getAdapter().loadInterstitial(context, adapterParams, InterstitialWaterfall.this);
                                       }
                                   });
            }
        }
    }

    @Override
    public void onInterstitialAdClosed() {
        destroyAd();
        debugPrint("onInterstitialAdClosed");
        getListener().onInterstitialClosed();
    }

    @Override
    public void onInterstitialAdLoadFailed(AdException exception) {
        createEvent("ad_load_failed");
        // For DSP loads the exception's external info is stored before the next step is chosen.
        if (isDsp()) {
            setExternalInfo(exception.getExternalInfo());
        }
        // The end check comes first, so a DSP timeout on the last adapter is reported to the
        // publisher instead of retried.
        if (this.reachedTheEnd()) {
            destroyAd();
            debugPrint("onInterstitialLoadFail: " + exception.getDescription());
            getListener().onInterstitialLoadFail(exception);
        } else if (exception.getCode() == AdException.Code.TIMEOUT_ERROR && isDsp()) {
            retryToLoadAd();
        } else {
            loadAdFromNextAdapter();
        }
    }

    @Override
    public void onInterstitialAdLoaded(AdvertInfo info) {
        createEvent("ad_loaded");
        // LOADED lets a later startWaterfall answer immediately without a new request.
        setState(AdState.LOADED);
        registerRequestID(info);
        debugPrint("onInterstitialLoaded");
        getListener().onInterstitialLoaded();
    }

    @Override
    public void onInterstitialAdShowFailed(AdException exception) {
        createEvent("ad_show_failed");
        this.destroyAd();
        debugPrint("onInterstitialShowFailed: " + exception.getDescription());
        getListener().onInterstitialShowFailed(exception);
    }

    @Override
    public void onInterstitialAdShown(AdvertInfo info) {
        createEvent("ad_shown");
        setState(AdState.SHOWING);
        trackView(info);
        debugPrint("onInterstitialShown");
        getListener().onInterstitialShown();
    }

    @Override
    public void onInterstitialClicked(AdvertInfo info) {
        createEvent("ad_clicked");
        debugPrint("onInterstitialClicked");
        trackClick(info);
    }

    public void showAdvert(Activity context) {
        if (this.canShowAd(true)) {
            YbiAdapterResponseParameters adapterParams = createResponseParams();
            getAdapter().showInterstitial(context, adapterParams, this);
            // State is set to SHOWING right after the show call, before onInterstitialAdShown
            // arrives.
            setState(AdState.SHOWING);
        }
    }

    public void startWaterfall(Activity context) {
        // An already loaded ad is reported again without a request; retries are reset only when a
        // real waterfall starts.
        if (getState() == AdState.LOADED) {
            debugPrint("onInterstitialLoaded");
            getListener().onInterstitialLoaded();
        } else {
            this.setRetries(0);
            super.startWaterfall(context);
        }
    }
}
