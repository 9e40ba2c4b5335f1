/*
 * Loads and shows no real ad: load reports onLoad or no-fill from a posted task, and show runs
 * onDisplay, onVideoCompleted and onDismiss in one go, never calling onClick as the myTarget SDK
 * does on a tap.
 */
package com.my.target.ads;

import android.content.Context;

import com.my.target.common.models.IAdLoadingError;

import standin.AdNetworks;

/** Stand-in for the myTarget SDK class of the same name (not served): only the members the app calls. */
public class InterstitialAd {
    private final int slotId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdNetworks.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdNetworks.loadFails(AdNetworks.MY_TARGET)) {
                listener.onNoAd(IAdLoadingError.noAd(), this);
            } else {
                loaded = true;
                listener.onLoad(this);
            }
        });
    }

    /** Shows the placeholder to its end: onDisplay, onVideoCompleted, onDismiss. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdNetworks.post(() -> {
            if (listener != null) {
                listener.onDisplay(this);
            }
            if (listener != null) {
                listener.onVideoCompleted(this);
            }
            if (listener != null) {
                listener.onDismiss(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(IAdLoadingError reason, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);
    }
}
