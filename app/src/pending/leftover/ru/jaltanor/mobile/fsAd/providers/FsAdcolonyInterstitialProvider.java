/*
 * Wraps an AdColony interstitial as an ad provider. The listener is built once in the constructor
 * and reused for every request, mapping fill, no fill, close and click to provider statuses and
 * storing the filled ad. present shows that ad and reports it opened right away.
 */
package ru.jaltanor.mobile.fsAd.providers;

import android.app.Activity;
import android.os.Bundle;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import ru.jaltanor.mobile.fsAd.FsAd;
import ru.jaltanor.mobile.fsAd.FsAdActivity;
import ru.jaltanor.mobile.fsAd.FsAdPlace;
import ru.jaltanor.mobile.fsAd.FsAdProvider;
import ru.jaltanor.mobile.fsAd.FsAdUnit;

public class FsAdcolonyInterstitialProvider extends FsAdProvider {

    AdColonyInterstitialListener AdListener;
    /**
     * Latest filled interstitial; each fill replaces it and present shows it.
     */
    AdColonyInterstitial  AdView;

    FsAdUnit AdUnit;

    public FsAdcolonyInterstitialProvider(FsAd fsAd, Activity activity, FsAdPlace place, FsAdUnit adUnit) {
        super(fsAd, place, adUnit);
        AdUnit = adUnit;



        // Built once here, so every load reuses the same listener.
        AdListener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                setStatus(ProviderStatus.LOADED);
                AdView = ad;
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                setStatus(ProviderStatus.FAILED);
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                setStatus(ProviderStatus.CLOSED);
            }

            @Override
            public void onClicked(AdColonyInterstitial ad) {
                setStatus(ProviderStatus.CLICKED);
            }
        };
    }

    @Override
    public void load() {
        setStatus(ProviderStatus.LOADING);
        // The unit's block id is used as the AdColony zone id.
        AdColony.requestInterstitial(AdUnit.getBlockId(), AdListener);
    }

    @Override
    public ProviderType getType() {
        return ProviderType.AdColonyInterstitial;
    }

    @Override
    public void present(FsAdActivity activity, Bundle data) {
        if (getStatus() != ProviderStatus.LOADED)
            return;

        // OPENED is set as soon as show returns, without waiting for an SDK callback; CLOSED
        // arrives later through onClosed.
        setStatus(ProviderStatus.OPENING);
        AdView.show();
        setStatus(ProviderStatus.OPENED);
    }
}
