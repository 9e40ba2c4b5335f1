/*
 * Loads a myTarget native ad for a unit and hands display to the hosting FsAdActivity, which
 * receives this provider and can reach the ad through getMyTargetAd or getMyTargetBanner. The
 * constructor creates the NativeAd with this object as its listener, so load only starts the
 * request, and onLoad or onNoAd then sets LOADED or FAILED. Click and video-complete callbacks map
 * to CLICKED and REWARDED; show, play and pause are ignored.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;

import com.my.target.common.models.IAdLoadingError;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;

import java.util.Locale;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsMyTargetNativeProvider extends FsAdProvider implements NativeAd.NativeAdListener {

    private NativeAd mMyTargetAd;
    private NativePromoBanner mNativePromoBanner;

    public FsMyTargetNativeProvider(FsAd ad,
                                    Context context,
                                    FsAdPlace place,
                                    FsAdUnit unit) {
        super(ad, place, unit);

        // The block id must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException and construction fails.
        mMyTargetAd = new NativeAd(Integer.valueOf(unit.getBlockId()), context);
        mMyTargetAd.setListener(this);
    }

    @Override
    public void load() {
        mMyTargetAd.load();
        setStatus(ProviderStatus.LOADING);
    }

    @Override
    public void present(FsAdActivity activity, Bundle payload) {
        if (getStatus() != ProviderStatus.LOADED)
            return;

        setStatus(ProviderStatus.OPENING);
        // Rendering is delegated to the activity; this class itself never sets OPENED, so the
        // status stays OPENING here.
        activity.presentNativeAd(getPlace(), getUnit(), this, payload);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.MyTargetNative;
    }

    public NativeAd getMyTargetAd() {
        return mMyTargetAd;
    }

    public NativePromoBanner getMyTargetBanner() {
        // Null until onLoad has run.
        return mNativePromoBanner;
    }

    // NativeAdListener Interface
    @Override
    public void onLoad(NativePromoBanner promoBanner, NativeAd nativeAd) {
        // Keeps the banner delivered with the load so that getMyTargetBanner can return it later.
        mNativePromoBanner = promoBanner;
        setStatus(ProviderStatus.LOADED);
    }
    @Override
    public void onNoAd(IAdLoadingError reason, NativeAd nativeAd) {
        // The numeric error code and the message are combined into one log entry before the status
        // becomes FAILED.
        writeLogError("onNoAd", String.format(Locale.getDefault(),"Error: %d %s", reason.getCode(), reason.getMessage()));
        setStatus(ProviderStatus.FAILED);
    }

    @Override
    public void onShow(NativeAd nativeAd) {
    }

    @Override
    public void onClick(NativeAd nativeAd) {
        setStatus(ProviderStatus.CLICKED);
    }
    @Override
    public void onVideoPlay(NativeAd ad) {
    }
    @Override
    public void onVideoPause(NativeAd ad) {
    }
    @Override
    public void onVideoComplete(NativeAd ad) {
        // Finishing the native ad's video is reported as REWARDED.
        setStatus(ProviderStatus.REWARDED);
    }
}
