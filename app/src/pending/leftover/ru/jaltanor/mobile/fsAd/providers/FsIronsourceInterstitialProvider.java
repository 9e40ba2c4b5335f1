/*
 * Wraps an IronSource interstitial as an ad provider. The constructor registers an SDK-wide
 * listener that maps ready, load failure, open, close, show failure and click to provider
 * statuses. load requests the SDK's interstitial without a placement, and present shows it under
 * the unit's block id.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsIronsourceInterstitialProvider extends FsAdProvider {

    FsAdUnit AdUnit;


    public FsIronsourceInterstitialProvider(FsAd fsAd, Activity activity, FsAdPlace place, FsAdUnit adUnit) {
        super(fsAd, place, adUnit);
        AdUnit = adUnit;

        // The listener is set on the SDK statically, so a provider constructed later replaces this
        // one as the receiver of events.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                setStatus(ProviderStatus.LOADED);
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                setStatus(ProviderStatus.FAILED);
            }

            @Override
            public void onInterstitialAdOpened() {
                setStatus(ProviderStatus.OPENED);
            }

            @Override
            public void onInterstitialAdClosed() {
                setStatus(ProviderStatus.CLOSED);
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                setStatus(ProviderStatus.FAILED);
            }

            @Override
            public void onInterstitialAdClicked() {
                setStatus(ProviderStatus.CLICKED);
            }
        });
    }

    @Override
    public void load() {
        setStatus(ProviderStatus.LOADING);
        // No block id is given at load; it is used only when showing.
        IronSource.loadInterstitial();
    }

    @Override
    public ProviderType getType() {
        return ProviderType.IronSourceInterstitial;
    }

    @Override
    public void present(FsAdActivity activity, Bundle data) {
        if (getStatus() != ProviderStatus.LOADED)
            return;

        // Status stays OPENING here; OPENED, CLOSED or FAILED arrive through the listener.
        setStatus(ProviderStatus.OPENING);
        IronSource.showInterstitial(AdUnit.getBlockId());

    }
}
