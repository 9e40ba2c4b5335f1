/*
 * Wraps an Audience Network rectangle banner, height 250, as an ad provider whose status moves
 * through LOADING, LOADED, OPENING and OPENED, or ends as FAILED. load() registers this object as
 * the listener, so the SDK callbacks set the status. present() only inserts the banner view into a
 * container supplied by the caller, and only when the status is LOADED.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsFacebookBannerProvider extends FsAdProvider implements AdListener {

    FsAdUnit adUnit;
    AdView adView;

    public FsFacebookBannerProvider(FsAd mAd, Context context, FsAdPlace place, FsAdUnit unit) {
        super(mAd, place, unit);

        adUnit = unit;

        adView = new AdView(context, adUnit.getBlockId(), AdSize.RECTANGLE_HEIGHT_250);

        adView.loadAd();
    }

    public void load() {
        setStatus(ProviderStatus.LOADING);

        AdView.AdViewLoadConfig config = adView.buildLoadAdConfig()
                .withAdListener(this)
                .build();

        adView.loadAd(config);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.FacebookBanner;
    }

    @Override
    public void present(ViewGroup containerView, Bundle extra) {
        if (getStatus() != ProviderStatus.LOADED) {
            return;
        }

        // An Android view can have only one parent, so a banner still attached elsewhere is
        // reported as FAILED instead of being moved.
        if (adView.getParent() != null) {
            setStatus(ProviderStatus.FAILED);
            return;
        }

        setStatus(ProviderStatus.OPENING);

        try {
            // Clearing the container first leaves the banner as its only child. If addView throws
            // IllegalStateException, the status becomes FAILED and OPENED is never set.
            containerView.removeAllViews();
            containerView.addView(adView);
        } catch (IllegalStateException e) {
            setStatus(ProviderStatus.FAILED);
            return;
        }

        setStatus(ProviderStatus.OPENED);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        setStatus(ProviderStatus.FAILED);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        setStatus(ProviderStatus.LOADED);
    }

    @Override
    public void onAdClicked(Ad ad) {
        setStatus(ProviderStatus.CLICKED);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Empty
    }
}
