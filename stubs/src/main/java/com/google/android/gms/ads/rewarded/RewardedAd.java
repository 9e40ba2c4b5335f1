package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import standin.AdNetworks;

/** Stand-in for the Google Mobile Ads SDK class of the same name (not served at a fitting version): only the members the app calls. */
public class RewardedAd extends FullScreenAd {
    RewardedAd() {
    }

    /** Loads a placeholder rewarded ad, or reports no fill when a test made loads fail. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        AdNetworks.post(() -> {
            if (loadFails()) {
                callback.onAdFailedToLoad(noFill());
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    /** Shows the placeholder to its end; the listener earns the reward. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showPlaceholder(activity, listener);
    }
}
