/*
 * Shows a myTarget 300x250 banner inside a container chosen when the ad is presented. The
 * MyTargetView is created in the constructor. load() sets LOADING, sets the slot from the unit's
 * block id and adds a listener that maps the view's load, no-ad, show and click events to LOADED,
 * FAILED, OPENED and CLICKED. present() puts the loaded view into the given ViewGroup and sets
 * OPENING, and release() destroys the view.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.my.target.ads.MyTargetView;
import com.my.target.common.models.IAdLoadingError;

import java.util.Locale;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsMyTargetBannerProvider extends FsAdProvider {

    public FsMyTargetBannerProvider(FsAd ad, Context context, FsAdPlace place, FsAdUnit unit) {
        super(ad, place, unit);
        adUnit = unit;
        adView = new MyTargetView(context);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.MyTargetBanner;
    }

    @Override
    public void load() {
        this.setStatus(ProviderStatus.LOADING);

        // The block id must be a numeric string; otherwise Integer.valueOf throws
        // NumberFormatException.
        adView.setSlotId(Integer.valueOf(adUnit.getBlockId()));
        adView.setAdSize(MyTargetView.AdSize.ADSIZE_300x250);
        adView.setListener(new MyTargetView.MyTargetViewListener() {
            // вызывается в случае успешной загрузки
            @Override
            public void onLoad(MyTargetView myTargetView) {
                setStatus(ProviderStatus.LOADED);
            }

            @Override
            public void onNoAd(IAdLoadingError reason, MyTargetView myTargetView) {
                // The reason's code and message go to the error log before FAILED is reported.
                writeLogError("onNoAd", String.format(Locale.getDefault(), "Error: %d %s", reason.getCode(), reason.getMessage()));
                setStatus(ProviderStatus.FAILED);
            }

            // вызывается в момент показа баннера пользователю
            @Override
            public void onShow(MyTargetView myTargetView) {
                setStatus(ProviderStatus.OPENED);
            }

            // вызывается при нажатии на баннер
            @Override
            public void onClick(MyTargetView myTargetView) {
                setStatus(ProviderStatus.CLICKED);
            }
        });

        adView.load();
    }

    @Override
    public void present(ViewGroup viewGroup, Bundle params) {
        if (this.getStatus() != ProviderStatus.LOADED) return;

        // A View can have only one parent, so a banner still attached elsewhere is reported as
        // FAILED rather than moved.
        if (adView.getParent() != null) {
            this.setStatus(ProviderStatus.FAILED);
        } else {
            try {
                // The container is cleared so the banner is its only child; if addView throws
                // IllegalStateException, the status ends at FAILED and OPENING is never set.
                viewGroup.removeAllViews();
                viewGroup.addView(adView);
            } catch (IllegalStateException e) {
                this.setStatus(ProviderStatus.FAILED);
                return;
            }
            this.setStatus(ProviderStatus.OPENING);
        }
    }

    @Override
    public void release() {
        adView.destroy();
        super.release();
    }

    private MyTargetView adView;
    FsAdUnit adUnit;

}
