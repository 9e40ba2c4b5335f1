/*
 * Shows an AppLovin full-screen interstitial, with this class as the load, display and click
 * listener. The constructor builds the interstitial dialog from the SDK instance and registers
 * this class for display and click events. load() sets LOADING and requests an interstitial-size
 * ad from the SDK's ad service. adReceived keeps the ad in currentAd and sets LOADED. present()
 * then sets OPENING and renders that ad through the dialog, after which display, click and hide
 * report OPENED, CLICKED and CLOSED.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.content.Context;
import android.os.Bundle;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsApplovinInterstitialProvider extends FsAdProvider implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener {

    public FsApplovinInterstitialProvider(FsAd ad, Context context, FsAdPlace place, FsAdUnit unit) {
        super(ad, place, unit);
        this.applicationContext = context;

        // The SDK lookup and the dialog both use the context passed to the constructor.
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context), applicationContext);
        interstitialAd.setAdDisplayListener(this);
        interstitialAd.setAdClickListener(this);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.AppLovinInterstitial;
    }

    @Override
    public void load() {
        this.setStatus(ProviderStatus.LOADING);
        // Because this provider is the load listener, the result comes back to adReceived or
        // failedToReceiveAd below.
        AppLovinSdk.getInstance(applicationContext).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);
    }

    @Override
    public void present(FsAdActivity activity, Bundle params) {
        // Within this class LOADED is set only in adReceived, right after currentAd is assigned,
        // so this check keeps showAndRender from receiving a null ad.
        if (this.getStatus() != ProviderStatus.LOADED) return;
        this.setStatus(ProviderStatus.OPENING);
        interstitialAd.showAndRender(currentAd);
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        this.setStatus(ProviderStatus.CLICKED);
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
        this.setStatus(ProviderStatus.OPENED);
    }

    @Override
    public void adHidden(AppLovinAd ad) {
        this.setStatus(ProviderStatus.CLOSED);
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        currentAd = ad;
        this.setStatus(ProviderStatus.LOADED);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        this.setStatus(ProviderStatus.FAILED);
    }


    /**
     * The last ad received; present() shows it, and each later successful load replaces it.
     */
    private AppLovinAd currentAd;
    private Context applicationContext;
    private AppLovinInterstitialAdDialog interstitialAd;

}
