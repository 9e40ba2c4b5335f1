package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

import com.yandex.mobile.ads.common.ImpressionData;

import standin.AdNetworks;

/** Stand-in for the Yandex Mobile Ads SDK class of the same name (not served): only the members the app calls. */
public class RewardedAd {
    private final String adUnitId;
    private RewardedAdEventListener listener;
    private boolean shown;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    /** Shows the placeholder to its end: shown, impression, reward, dismissed. */
    public void show(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        AdNetworks.post(() -> {
            RewardedAdEventListener l = listener;
            if (l == null) {
                return;
            }
            l.onAdShown();
            l.onAdImpression(ImpressionData.forUnit(adUnitId, "rewarded"));
            l.onRewarded(new Reward(1, "reward"));
            if (listener != null) {
                listener.onAdDismissed();
            }
        });
    }
}
