/*
 * Wraps an ad SDK banner view as an FsAdProvider and maps its listener callbacks onto provider
 * statuses. The banner is created, loaded and attached through posts to the main looper, so view
 * work runs on the UI thread whichever thread calls in. Status goes to LOADING in load, then
 * LOADED or FAILED from the SDK callbacks, then OPENING and OPENED in present, and CLICKED on a
 * tap.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsStartAppBannerProvider extends FsAdProvider implements BannerListener {

    Banner banner;

    public FsStartAppBannerProvider(FsAd rootAd, Activity activity, FsAdPlace place, FsAdUnit unit) {
        super(rootAd, place, unit);

        // The banner is built inside a main-thread post. A later load posts to the same queue, so
        // this runnable runs first and the field is set before loadAd.
        new Handler(Looper.getMainLooper()).post(() -> banner = new Banner(activity,this));
    }

    @Override
    public void load() {
        setStatus(ProviderStatus.LOADING);

        new Handler(Looper.getMainLooper()).post(() -> banner.loadAd());
    }

    @Override
    public ProviderType getType() {
        return ProviderType.StartAppBanner;
    }

    @Override
    public void present(ViewGroup parent, Bundle bundle) {
        if (getStatus() != ProviderStatus.LOADED) return;
        // A banner that already has a parent cannot be added to another one, so this case is
        // reported as FAILED.
        if (banner.getParent() != null) {
            setStatus(ProviderStatus.FAILED);
            return;
        }


        setStatus(ProviderStatus.OPENING);
        try {
            new Handler(Looper.getMainLooper()).post(() -> {
                parent.removeAllViews();
                parent.addView(banner);
            });
        } catch (IllegalStateException e) {
            setStatus(ProviderStatus.FAILED);
            return;
        }


        setStatus(ProviderStatus.OPENED);


    }
    @Override
    public void onReceiveAd(View view) {
        setStatus(ProviderStatus.LOADED);
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        String errorMessage = banner !=null && !TextUtils.isEmpty(banner.getErrorMessage()) ? banner.getErrorMessage() : "unknown";
        mAd.writeLog(getPlace().getLogName(), "StartAppBanner onFailedToReceiveAd", String.format("Error: %s", errorMessage));
        setStatus(ProviderStatus.FAILED);
    }


    @Override
    public void onImpression(View view) {

    }
    @Override
    public void onClick(View view) {
        setStatus(ProviderStatus.CLICKED);
    }
}
