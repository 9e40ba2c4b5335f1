package com.google.android.gms.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardItem;

import standin.AdNetworks;

/** Stand-in helper for the Google Mobile Ads full-screen ads (no SDK class): shows a placeholder to its end. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void showPlaceholder(Activity activity, OnUserEarnedRewardListener rewardListener) {
        final boolean again = shown;
        shown = true;
        // No screen appears, unlike a real full-screen ad: show, impression, reward and dismissal
        // all fire in one posted step, without waiting for the user.
        AdNetworks.post(() -> {
            FullScreenContentCallback c = callback;
            if (again) {
                if (c != null) {
                    c.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown", "com.google.android.gms.ads"));
                }
                return;
            }
            if (c != null) {
                c.onAdShowedFullScreenContent();
                c.onAdImpression();
            }
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    protected static boolean loadFails() {
        return AdNetworks.loadFails(AdNetworks.ADMOB);
    }

    protected static LoadAdError noFill() {
        return LoadAdError.noFill();
    }
}
