/*
 * Wraps a MoPub banner, height 250, as an ad provider. Creating and loading the MoPubView both run
 * as runnables posted to the main looper. Both posts go to the same queue in order, so the view
 * exists by the time the load runnable runs. The listener callbacks then set LOADED or FAILED, and
 * present() attaches the view to the caller's container only when the status is LOADED.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.HashMap;
import java.util.Map;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsMoPubBannerProvider extends FsAdProvider implements MoPubView.BannerAdListener {

    FsAdUnit adUnit;
    Activity adActivity;
    MoPubView moPubView;

    public FsMoPubBannerProvider(FsAd mAd, Context context, Activity activity, FsAdPlace place, FsAdUnit unit) {
        super(mAd, place, unit);

        // The constructor returns before adUnit, adActivity and moPubView are set; they stay null
        // until this runnable has run on the main thread.
        new Handler(Looper.getMainLooper()).post(()->{
            adUnit = unit;
            adActivity = activity;

            moPubView = new MoPubView(adActivity);
            Map<String, Object> localExtras = new HashMap<>();
            localExtras.put("mytarget_adsize", 0);
            moPubView.setLocalExtras(localExtras);
            moPubView.setAdUnitId(adUnit.getBlockId());
            moPubView.setBannerAdListener(this);

            Log.d("MOPUB MED banner", "Init: " + adUnit.getBlockId());

        });
    }

    public void load() {

        new Handler(Looper.getMainLooper()).post(()->{
            Log.d("MOPUB MED banner", "Load: " + moPubView.getAdUnitId());
            // LOADING is set on the main thread, after the earlier posted runnable has created the
            // view and attached the listener.
            setStatus(ProviderStatus.LOADING);
            moPubView.loadAd(MoPubView.MoPubAdSize.HEIGHT_250);
        });

    }

    @Override
    public ProviderType getType() {
        return ProviderType.MoPubBanner;
    }

    @Override
    public void present(ViewGroup containerView, Bundle extra) {
        if (getStatus() != ProviderStatus.LOADED) {
            return;
        }

        // A view can have only one parent, so a banner still attached elsewhere ends as FAILED
        // instead of being moved.
        if (moPubView.getParent() != null) {
            setStatus(ProviderStatus.FAILED);
            return;
        }

        setStatus(ProviderStatus.OPENING);

        try {
            containerView.removeAllViews();
            containerView.addView(moPubView);
        } catch (IllegalStateException e) {
            setStatus(ProviderStatus.FAILED);
            return;
        }

        setStatus(ProviderStatus.OPENED);
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        setStatus(ProviderStatus.LOADED);
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        Log.d("MOPUB MED banner", "Error: " + errorCode.toString());
        Log.d("MOPUB MED banner", "Error: " + String.valueOf(errorCode.getIntCode()));
        // The error's integer code and name go to logcat and to the shared log before FAILED is
        // set.
        mAd.writeLog(getPlace().getLogName(), String.format("MoPub Banner onAdFailedToLoad"), String.format("Error: %s %s", errorCode.getIntCode(), errorCode.toString()));
        setStatus(ProviderStatus.FAILED);
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        // Empty
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
        // Expanding the banner reports OPENED, the same status present() sets after attaching the
        // view.
        setStatus(ProviderStatus.OPENED);
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
        // Empty
    }

}
