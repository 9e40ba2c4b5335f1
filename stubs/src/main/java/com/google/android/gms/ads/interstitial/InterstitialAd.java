package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

import standin.AdNetworks;

/** Stand-in for the Google Mobile Ads SDK class of the same name (not served at a fitting version): only the members the app calls. */
public class InterstitialAd extends FullScreenAd {
    InterstitialAd() {
    }

    /** Loads a placeholder interstitial, or reports no fill when a test made loads fail. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdNetworks.post(() -> {
            if (loadFails()) {
                callback.onAdFailedToLoad(noFill());
            } else {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void show(Activity activity) {
        showPlaceholder(activity, null);
    }
}
