/*
 * Shows an AppLovin banner view inside a container chosen when the ad is presented. The
 * constructor creates the view at banner size. load() sets LOADING, registers a load listener that
 * sets LOADED or FAILED and asks the view for its next ad. present() needs LOADED; it sets
 * OPENING, registers a display listener that sets OPENED when the ad appears, and adds the view to
 * the cleared container.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsApplovinBannerProvider extends FsAdProvider {

    public FsApplovinBannerProvider(FsAd iAd, Context context, FsAdPlace place, FsAdUnit unit) {
        super(iAd, place, unit);
        adView = new AppLovinAdView(AppLovinAdSize.BANNER, context);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.AppLovinBanner;
    }

    @Override
    public void load() {
        this.setStatus(ProviderStatus.LOADING);

        adView.setAdLoadListener(new AppLovinAdLoadListener() {

            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                setStatus(ProviderStatus.LOADED);
            }

            @Override
            public void failedToReceiveAd(int i) {
                setStatus(ProviderStatus.FAILED);
            }
        });

        adView.loadNextAd();
    }

    @Override
    public void present(final ViewGroup viewGroup, Bundle params) {
        if (this.getStatus() != ProviderStatus.LOADED) return;
        // A View can have only one parent, so a banner still attached elsewhere is reported as
        // FAILED.
        if (adView.getParent() != null) {
            this.setStatus(ProviderStatus.FAILED);
        } else {
            this.setStatus(ProviderStatus.OPENING);
            // The listener is registered before the view is added to the container; only
            // adDisplayed changes the status, and adHidden leaves it as it is.
            adView.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {
                    setStatus(ProviderStatus.OPENED);
                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {

                }
            });
            try {
                // Clearing the container leaves the banner as its only child; if addView throws
                // IllegalStateException, FAILED replaces the OPENING already set.
                viewGroup.removeAllViews();
                viewGroup.addView(adView);
            } catch (IllegalStateException e) {
                this.setStatus(ProviderStatus.FAILED);
            }
        }
    }



    /**
     * Created once in the constructor and reused for every load and present.
     */
    AppLovinAdView adView;

}
