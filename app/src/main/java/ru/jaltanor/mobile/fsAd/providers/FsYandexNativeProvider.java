/*
 * Loads one Yandex native ad for a unit and holds it until it is shown. The constructor builds a
 * NativeAdLoader and a request configuration from the unit's block id and the AdFoxTarget
 * parameters for the unit. load sends that request, and the listener callbacks either store the ad
 * and set LOADED or log the error and set FAILED. present passes the place, the unit and this
 * provider to the FsAdActivity's presentNativeAd.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.os.Bundle;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;
import ru.jaltanor.mobile.fsAd.providers.yandex.AdFoxTarget;

public class FsYandexNativeProvider extends FsAdProvider implements
        NativeAdLoadListener {

    private NativeAdLoader           mYandexAds;
    private NativeAdRequestConfiguration adLoaderConfiguration;
    /**
     * Set only by onAdLoaded. The banner subclass reads it through getNativeContentAd.
     */
    private NativeAd mNativeContentAd;

    public FsYandexNativeProvider(FsAd ad, Activity activity, FsAdPlace place, FsAdUnit unit) {
        this(ad, activity, place, unit, false, 0 ,0);
    }

    public FsYandexNativeProvider(FsAd ad, Activity activity, FsAdPlace place, FsAdUnit unit, boolean isContentAdExtendedViewEnabled, int imageAdMaxSizeWidth, int imageAdMaxSizeHeight) {
        super(ad, place, unit);

        // Without an activity the loader and configuration stay null, and load reports FAILED
        // instead of sending a request.
        if (activity == null) return;

        String blockID = getUnit().getBlockId();
        mYandexAds = new NativeAdLoader(activity);
        NativeAdRequestConfiguration.Builder builder = new NativeAdRequestConfiguration.Builder(blockID);
        builder.setParameters(AdFoxTarget.INSTANCE.getParams(unit));
        adLoaderConfiguration = builder.build();
        mYandexAds.setNativeAdLoadListener(this);
    }

    @Override
    public void present(FsAdActivity activity, Bundle extra) {
        // Both a LOADED status and a stored ad are required. Otherwise the call does nothing.
        if (getStatus() != ProviderStatus.LOADED || mNativeContentAd == null) return;
        setStatus(ProviderStatus.OPENING);
        // Drawing is left to the activity, which receives the place, the unit, this provider and
        // the extras.
        activity.presentNativeAd(getPlace(), getUnit(), this, extra);
    }

    @Override
    public void load() {
        if (mYandexAds == null) {
            writeLog("Load failed", "YandexAds is null");
            setStatus(ProviderStatus.FAILED);
            return;
        }
        mYandexAds.loadAd(adLoaderConfiguration);
        setStatus(ProviderStatus.LOADING);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.YandexNative;
    }

    /************************************************
            NativeAdLoadListener
     ***********************************************/
    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        mNativeContentAd = nativeAd;
        setStatus(ProviderStatus.LOADED);
    }

    public NativeAd getNativeContentAd() {
        return mNativeContentAd;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        // The error is written through the FsAd log under the place's log name, with the request
        // error's code and description.
        mAd.writeLog(
            getPlace().getLogName(),
                "Yandex Native onAdFailedToLoad",
            String.format("Error: %d %s", adRequestError.getCode(), adRequestError.getDescription()));
        setStatus(ProviderStatus.FAILED);
    }
}
