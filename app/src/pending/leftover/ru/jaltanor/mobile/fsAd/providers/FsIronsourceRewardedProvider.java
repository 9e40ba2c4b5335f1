/*
 * Wraps IronSource rewarded video as a deprecated ad provider. The constructor registers an
 * SDK-wide listener that maps open, start, close, reward, show failure and click to provider
 * statuses. No request is made in load; LOADED is reached only when the SDK reports the video
 * available. present shows the video under the unit's block id.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

import timber.log.Timber;

@Deprecated
public class FsIronsourceRewardedProvider extends FsAdProvider {

    FsAdUnit adUnit;
    private Activity activity;

    public FsIronsourceRewardedProvider(FsAd fsAd, Activity activity, FsAdPlace place, FsAdUnit adUnit) {
        super(fsAd, place, adUnit);
        this.activity = activity;
        this.adUnit = adUnit;

        // The listener is set on the SDK statically, so a provider constructed later replaces this
        // one as the receiver of events.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
                setStatus(ProviderStatus.OPENED);
            }

            @Override
            public void onRewardedVideoAdStarted() {
                // Both open and start report OPENED, so OPENED may be set twice per show.
                setStatus(ProviderStatus.OPENED);

            }

            @Override
            public void onRewardedVideoAdEnded() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                setStatus(ProviderStatus.CLOSED);
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // The reward is reported as its own REWARDED status, separate from CLOSED.
                setStatus(ProviderStatus.REWARDED);
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean isAvailable) {
                Timber.d("");
                // Only availability turns the provider LOADED; a false report leaves the current
                // status unchanged.
                if (isAvailable)
                    setStatus(ProviderStatus.LOADED);
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                setStatus(ProviderStatus.FAILED);
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                setStatus(ProviderStatus.CLICKED);
            }
        });
    }

    @Override
    public void load() {

        // Only marks LOADING; moving to LOADED depends entirely on the availability callback
        // reporting true.
        setStatus(ProviderStatus.LOADING);

    }

    @Override
    public ProviderType getType() {
        return ProviderType.IronSourceRewarded;
    }

    @Override
    public void present(FsAdActivity activity, Bundle data) {
        if (getStatus() != ProviderStatus.LOADED)
            return;

        // Status stays OPENING here; later states come through the listener.
        setStatus(ProviderStatus.OPENING);

        // The unit's block id is passed as the placement name.
        IronSource.showRewardedVideo(adUnit.getBlockId());

    }
}
