package com.vungle.ads;

import android.content.Context;

import standin.AdNetworks;

/** Stand-in for the Vungle (Liftoff) SDK 7 class of the same name (not served): only the members the app calls. */
public abstract class BaseAd {
    private final String placementId;
    private boolean loaded;

    protected BaseAd(Context context, String placementId, AdConfig config) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    abstract RewardedAdListener listener();

    /** Loads a placeholder, or reports a failure when a test made loads fail. */
    public void load(String adMarkup) {
        AdNetworks.post(() -> {
            RewardedAdListener l = listener();
            if (l == null) {
                return;
            }
            if (AdNetworks.loadFails(AdNetworks.VUNGLE)) {
                l.onAdFailedToLoad(this, new VungleError(AdNetworks.NO_FILL_MESSAGE));
            } else {
                loaded = true;
                l.onAdLoaded(this);
            }
        });
    }

    public boolean canPlayAd() {
        return loaded;
    }

    void played() {
        loaded = false;
    }
}
