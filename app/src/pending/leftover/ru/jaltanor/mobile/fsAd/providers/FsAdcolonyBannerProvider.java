/*
 * Wraps an AdColony medium-rectangle banner as an ad provider. load builds a listener that turns
 * fill, no fill, close and click into provider statuses and keeps the filled view; present then
 * puts that view into a given container. Status moves LOADING, LOADED, then OPENING and OPENED,
 * with FAILED when the view cannot be placed.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyZone;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsAdcolonyBannerProvider extends FsAdProvider {


    /**
     * A new listener is created on each load call.
     */
    AdColonyAdViewListener AdListener;
    AdColonyAdView adColonyAdView;
    FsAdUnit AdUnit;

    public FsAdcolonyBannerProvider(FsAd fsAd, Activity activity, FsAdPlace place, FsAdUnit adUnit) {
        super(fsAd, place, adUnit);
        AdUnit = adUnit;
    }

    @Override
    public void load() {
        setStatus(ProviderStatus.LOADING);

        AdListener = new AdColonyAdViewListener() {

            @Override
            public void onRequestFilled(AdColonyAdView ad) {
                setStatus(ProviderStatus.LOADED);
                // The filled view is kept for present; each later fill replaces it.
                adColonyAdView = ad;
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                setStatus(ProviderStatus.FAILED);
            }

            @Override
            public void onClosed(AdColonyAdView ad) {
                setStatus(ProviderStatus.CLOSED);
            }

            @Override
            public void onClicked(AdColonyAdView ad) {
                setStatus(ProviderStatus.CLICKED);
            }
        };

        // The unit's block id is passed as the AdColony zone id.
        AdColony.requestAdView(AdUnit.getBlockId(), AdListener, AdColonyAdSize.MEDIUM_RECTANGLE);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.AdColonyBanner;
    }

    @Override
    public void present(ViewGroup view, Bundle data) {
        // Returns quietly unless a banner has loaded.
        if (getStatus() != ProviderStatus.LOADED)
            return;

        // A view that still has a parent is not detached here; the provider reports FAILED
        // instead, since addView rejects a child that already has a parent.
        if (adColonyAdView.getParent() != null) {
            setStatus(ProviderStatus.FAILED);
            return;
        }
        setStatus(ProviderStatus.OPENING);
        try {
            // The container is cleared so the banner is its only child; an IllegalStateException
            // from adding it becomes FAILED.
            view.removeAllViews();
            view.addView(adColonyAdView);
        } catch (IllegalStateException e) {
            setStatus(ProviderStatus.FAILED);
            return;
        }
        setStatus(ProviderStatus.OPENED);
    }
}
