package com.vungle.ads;

import android.content.Context;

import standin.AdNetworks;

/** Stand-in for the Vungle (Liftoff) SDK 7 class of the same name (not served): only the members the app calls. */
public class RewardedAd extends BaseAd {
    private RewardedAdListener adListener;

    public RewardedAd(Context context, String placementId, AdConfig config) {
        super(context, placementId, config);
    }

    public RewardedAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(RewardedAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    RewardedAdListener listener() {
        return adListener;
    }

    /** Plays the loaded placeholder to its end: start, impression, reward, end. */
    public void play(Context context) {
        if (!canPlayAd()) {
            AdNetworks.post(() -> {
                if (adListener != null) {
                    adListener.onAdFailedToPlay(this, new VungleError("Ad not loaded"));
                }
            });
            return;
        }
        played();
        AdNetworks.post(() -> {
            RewardedAdListener l = adListener;
            if (l == null) {
                return;
            }
            l.onAdStart(this);
            l.onAdImpression(this);
            l.onAdRewarded(this);
            l.onAdEnd(this);
        });
    }
}
