/*
 * Wraps an IronSource banner as an ad provider. One banner layout is created per provider, and its
 * listener turns load, failure, click, screen presented and dismissed, and leaving the app into
 * statuses. load asks the SDK to fill that same layout, and present moves it into the given
 * container, detaching it from any earlier parent first.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsIronsourceBannerProvider extends FsAdProvider {

    IronSourceBannerLayout banner;

    public FsIronsourceBannerProvider(FsAd fsAd, Activity activity, FsAdPlace place, FsAdUnit adUnit) {
        super(fsAd, place, adUnit);

        // The layout is created once with the given activity and refilled by every later load.
        banner = IronSource.createBanner(activity, new ISBannerSize(320, 50));

        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                setStatus(ProviderStatus.LOADED);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
               setStatus(ProviderStatus.FAILED);
            }

            @Override
            public void onBannerAdClicked() {
                setStatus(ProviderStatus.CLICKED);
            }

            @Override
            public void onBannerAdScreenPresented() {
                // The SDK's full-screen open also reports OPENED, as present does after inserting
                // the banner.
                setStatus(ProviderStatus.OPENED);
            }

            @Override
            public void onBannerAdScreenDismissed() {
                setStatus(ProviderStatus.CLOSED);
            }

            @Override
            public void onBannerAdLeftApplication() {
                // Leaving the app is reported the same way as a dismissed screen.
                setStatus(ProviderStatus.CLOSED);
            }
        });
    }

    @Override
    public void load() {
        setStatus(ProviderStatus.LOADING);
        // The existing layout is refilled in place; no new layout is created.
        IronSource.loadBanner(banner);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.IronSourceBanner;
    }

    @Override
    public void present(ViewGroup view, Bundle data) {
        if (getStatus() != ProviderStatus.LOADED)
            return;

        // A view can have only one parent. A banner still attached elsewhere is detached first.
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }

        // OPENING is set only after any earlier parent has been removed.
        setStatus(ProviderStatus.OPENING);
        try {
            // The container is cleared so the banner is its only child; an IllegalStateException
            // from adding it becomes FAILED.
            view.removeAllViews();
            view.addView(banner);
        } catch (IllegalStateException e) {
            setStatus(ProviderStatus.FAILED);
            return;
        }
        setStatus(ProviderStatus.OPENED);
    }

}
