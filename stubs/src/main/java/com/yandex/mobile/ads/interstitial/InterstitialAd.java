package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import standin.AdNetworks;

/** Stand-in for the Yandex Mobile Ads SDK class of the same name (not served): only the members the app calls. */
public class InterstitialAd {
    private String adUnitId;
    private InterstitialAdEventListener listener;
    private boolean loaded;

    /** The older API: the ad loads itself. */
    public InterstitialAd(Context context) {
    }

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.loaded = true;
    }

    public void setBlockId(String blockId) {
        this.adUnitId = blockId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdNetworks.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdNetworks.loadFails(AdNetworks.YANDEX)) {
                listener.onAdFailedToLoad(new AdRequestError(AdNetworks.NO_FILL, AdNetworks.NO_FILL_MESSAGE));
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        show(null);
    }

    /** Shows the placeholder: shown, impression, then dismissed (the stand-in has no screen to close). */
    public void show(Activity activity) {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdNetworks.post(() -> {
            InterstitialAdEventListener l = listener;
            if (l == null) {
                return;
            }
            l.onAdShown();
            l.onAdImpression(ImpressionData.forUnit(adUnitId, "interstitial"));
            if (listener != null) {
                listener.onAdDismissed();
            }
        });
    }
}
