/*
 * Wraps an Audience Network full-screen interstitial as an ad provider. load() registers this
 * object as the listener, and the SDK callbacks then set LOADED or FAILED. present() only calls
 * show() when the status is LOADED, and the display and dismissal callbacks then set OPENED and
 * CLOSED.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsFacebookInterstitialProvider extends FsAdProvider implements InterstitialAdListener {

    private InterstitialAd intersitialAd;

    public FsFacebookInterstitialProvider(FsAd mAd, Context context, FsAdPlace place, FsAdUnit unit) {
        super(mAd, place, unit);

        intersitialAd = new InterstitialAd(context, unit.getBlockId());
    }

    public void load() {

        InterstitialAd.InterstitialAdLoadConfig config = intersitialAd.buildLoadAdConfig()
                .withAdListener(this)
                .build();

        intersitialAd.loadAd(config);
    }

    @Override
    public void present(FsAdActivity parent, Bundle extra) {
        if (getStatus() != ProviderStatus.LOADED) {
            return;
        }

        setStatus(ProviderStatus.OPENING);
        intersitialAd.show();
    }

    @Override
    public ProviderType getType() {
        return ProviderType.FacebookInterstitial;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        setStatus(ProviderStatus.OPENED);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        setStatus(ProviderStatus.CLOSED);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The SDK's error message goes to the shared log under this place's log name before the
        // status becomes FAILED.
        mAd.writeLog(getPlace().getLogName(), String.format("FB Interstitial onError"), String.format("Error: %s", adError.getErrorMessage()));
        setStatus(ProviderStatus.FAILED);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        setStatus(ProviderStatus.LOADED);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // A click reports CLICKED and then, straight after, CLOSED, so observers of the status see
        // both changes in that order.
        setStatus(ProviderStatus.CLICKED);
        setStatus(ProviderStatus.CLOSED);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // The impression callback is reported to the status as REWARDED.
        setStatus(ProviderStatus.REWARDED);
    }

}
