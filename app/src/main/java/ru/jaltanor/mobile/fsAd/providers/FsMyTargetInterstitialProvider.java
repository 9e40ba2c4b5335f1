/*
 * Drives a myTarget full-screen interstitial, with this class as the SDK's listener. The
 * constructor creates the ad for the unit's numeric block id and registers this class as its
 * listener. load() starts the SDK load and sets LOADING; present() needs LOADED, sets OPENING and
 * shows the ad. The listener callbacks map load, no-ad, display, video completion, click and
 * dismiss to LOADED, FAILED, OPENED, REWARDED, CLICKED and CLOSED.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;

import com.my.target.ads.InterstitialAd;
import com.my.target.common.models.IAdLoadingError;

import java.util.Locale;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsMyTargetInterstitialProvider extends FsAdProvider implements InterstitialAd.InterstitialAdListener {

    private InterstitialAd mMyTargetInterstitialAd;

    public FsMyTargetInterstitialProvider(FsAd ad, Context context, FsAdPlace place, FsAdUnit unit) {
        super(ad, place, unit);

        // Integer.valueOf throws NumberFormatException if the block id is not numeric, so
        // construction fails.
        mMyTargetInterstitialAd = new InterstitialAd(Integer.valueOf(unit.getBlockId()), context);
        mMyTargetInterstitialAd.setListener(this);
    }

    @Override
    public void load() {
        mMyTargetInterstitialAd.load();
        this.setStatus(ProviderStatus.LOADING);
    }

    @Override
    public void present(FsAdActivity activity, Bundle params) {

        // Any status other than LOADED makes present() a no-op, so show() is reached only after
        // onLoad.
        if (this.getStatus() != ProviderStatus.LOADED) return;
        this.setStatus(ProviderStatus.OPENING);

        mMyTargetInterstitialAd.show();
    }

    @Override
    public ProviderType getType() {
        return ProviderType.MyTargetInterstitial;
    }

    @Override
    public void onLoad(InterstitialAd interstitialAd) {
        setStatus(ProviderStatus.LOADED);
    }

    @Override
    public void onNoAd(IAdLoadingError reason, InterstitialAd ad) {
        writeLogError("onNoAd", String.format(Locale.getDefault(), "Error: %d %s", reason.getCode(), reason.getMessage()));
        setStatus(ProviderStatus.FAILED);
    }

    @Override
    public void onClick(InterstitialAd interstitialAd) {
        // A click reports CLICKED and then CLOSED at once, so observers see both, in that order.
        setStatus(ProviderStatus.CLICKED);
        this.setStatus(ProviderStatus.CLOSED);
    }

    @Override
    public void onDismiss(InterstitialAd interstitialAd) {
        this.setStatus(ProviderStatus.CLOSED);
    }

    @Override
    public void onDisplay(InterstitialAd interstitialAd) {
        this.setStatus(ProviderStatus.OPENED);
    }

    @Override
    public void onVideoCompleted(InterstitialAd interstitialAd) {
        setStatus(ProviderStatus.REWARDED);
    }
}
