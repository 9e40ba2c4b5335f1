/*
 * Wraps an Audience Network native ad as a provider that an FsAdActivity renders through
 * presentNativeAd, reading the ad through getAd(). Loading finishes in two callbacks. onAdLoaded
 * starts downloadMedia(), and onMediaDownloaded sets LOADED only if the status is still LOADING. A
 * Throwable thrown by the constructor or load() is turned into status FAILED.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsFacebookNativeProvider extends FsAdProvider implements NativeAdListener {

    /**
     * Null if the constructor failed; getAd() returns it unchanged.
     */
    NativeAd nativeAd;

    public FsFacebookNativeProvider(FsAd mAd, Context context, FsAdPlace place, FsAdUnit unit) {
        super(mAd, place, unit);

        try {
            nativeAd = new NativeAd(context, unit.getBlockId());
        } catch (Throwable e) {
            setStatus(ProviderStatus.FAILED);
        }
    }

    public void load() {
        try {
            setStatus(ProviderStatus.LOADING);

            NativeAd.NativeLoadAdConfig config = nativeAd.buildLoadAdConfig()
                    .withAdListener(this)
                    .build();

            nativeAd.loadAd(config);
        } catch (Throwable e) {
            setStatus(ProviderStatus.FAILED);
        }
    }

    @Override
    public void present(FsAdActivity parent, Bundle extra) {
        if (getStatus() != ProviderStatus.LOADED) {
            return;
        }

        setStatus(ProviderStatus.OPENING);

        // The status is left at OPENING; the activity gets this provider and reads the ad through
        // getAd().
        parent.presentNativeAd(getPlace(), getUnit(), this, extra);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.FacebookNative;
    }

    public NativeAd getAd() {
        return nativeAd;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Only a download that completes while still LOADING counts, so a late callback after
        // FAILED or OPENING does not reset the status.
        if(getStatus() == ProviderStatus.LOADING) {
            setStatus(ProviderStatus.LOADED);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        mAd.writeLog(getPlace().getLogName(), String.format("FB Native onError"), String.format("Error: %s", adError.getErrorMessage()));
        setStatus(ProviderStatus.FAILED);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        nativeAd.downloadMedia();
    }

    @Override
    public void onAdClicked(Ad ad) {
        setStatus(ProviderStatus.CLICKED);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // The impression callback is reported to the status as REWARDED.
        setStatus(ProviderStatus.REWARDED);
    }

}
