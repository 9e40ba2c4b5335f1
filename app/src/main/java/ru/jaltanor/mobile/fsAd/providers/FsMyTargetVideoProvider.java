/*
 * Shows a myTarget full-screen interstitial ad and reports its lifecycle as provider status, under
 * the rewarded-video provider type. The constructor builds the InterstitialAd only when a context
 * is given; otherwise the field stays null, and load and present both fall to FAILED. After load,
 * onLoad or onNoAd sets LOADED or FAILED. present shows the ad only from LOADED, and the display,
 * click, video-completed and dismiss callbacks then set OPENED, CLICKED, REWARDED and CLOSED.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.my.target.ads.InterstitialAd;
import com.my.target.common.models.IAdLoadingError;

import java.util.Locale;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsMyTargetVideoProvider extends FsAdProvider implements InterstitialAd.InterstitialAdListener {

    /**
     * Null when constructed without a context; load and present check it before use.
     */
    private InterstitialAd mtInterstitialAd;

    public FsMyTargetVideoProvider(FsAd ad,
                                   Context context,
                                   FsAdPlace place,
                                   FsAdUnit unit) {
        super(ad, place, unit);
        // Returning early leaves no SDK object and no listener, so any later load ends in FAILED.
        if (context == null)
            return;

        // parseInt throws NumberFormatException for a non-numeric block id.
        int adId = Integer.parseInt(unit.getBlockId());
        mtInterstitialAd = new InterstitialAd(adId, context);
        mtInterstitialAd.setListener(this);
    }

    @Override
    public void load() {
        if (mtInterstitialAd != null) {
            mtInterstitialAd.load();
            setStatus(ProviderStatus.LOADING);
        }else{
            setStatus(ProviderStatus.FAILED);
        }
    }

    @Override
    public void present(FsAdActivity activity, Bundle payload) {
        // Does nothing unless onLoad has already set LOADED.
        if (getStatus() != ProviderStatus.LOADED)
            return;

        if (mtInterstitialAd != null) {
            setStatus(ProviderStatus.OPENING);
            mtInterstitialAd.show();
        } else {
            setStatus(ProviderStatus.FAILED);
        }
    }

    @Override
    public ProviderType getType() {
        return ProviderType.MyTargetRewardedVideo;
    }

    @Override
    public void onLoad(InterstitialAd ad) {
        setStatus(ProviderStatus.LOADED);
        Log.d("FsMyTargetVideoProvider", "onLoad");
    }

    @Override
    public void onNoAd(IAdLoadingError reason, InterstitialAd ad) {
        writeLogError("onNoAd", String.format(Locale.getDefault(),"Error: %d %s", reason.getCode(), reason.getMessage()));
        setStatus(ProviderStatus.FAILED);
    }

    @Override
    public void onClick(InterstitialAd ad) {
        setStatus(ProviderStatus.CLICKED);
        Log.d("FsMyTargetVideoProvider", "onClick");
    }

    @Override
    public void onDismiss(InterstitialAd ad) {
        setStatus(ProviderStatus.CLOSED);
        Log.d("FsMyTargetVideoProvider", "onDismiss");
    }

    @Override
    public void onVideoCompleted(InterstitialAd ad) {
        // REWARDED comes only from this video-completed callback; CLOSED is set separately by
        // onDismiss.
        setStatus(ProviderStatus.REWARDED);
        Log.d("FsMyTargetVideoProvider", "onVideoCompleted");
    }

    @Override
    public void onDisplay(InterstitialAd interstitialAd) {
        setStatus(ProviderStatus.OPENED);
        Log.d("FsMyTargetVideoProvider", "onDisplay");
    }
}
