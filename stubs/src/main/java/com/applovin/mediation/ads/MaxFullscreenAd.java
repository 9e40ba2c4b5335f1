/*
 * Unlike the SDK's full-screen ads, nothing is fetched or displayed: showAd posts display,
 * revenue, completed and hidden in one go, with no user closing the ad between them.
 */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import standin.AdNetworks;

/** Stand-in helper for the AppLovin MAX full-screen ads (no SDK class): load and show of a placeholder. */
public abstract class MaxFullscreenAd {
    final String adUnitId;
    private final MaxAdFormat format;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    MaxFullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /** Loads a placeholder: onAdLoaded, or onAdLoadFailed when a test made loads fail. */
    public void loadAd() {
        AdNetworks.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdNetworks.loadFails(AdNetworks.APPLOVIN)) {
                listener.onAdLoadFailed(adUnitId, MaxError.noFill());
                return;
            }
            ad = new MaxAd(adUnitId, format, null, null);
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /** Shows the placeholder to its end: displayed, revenue, (reward), hidden. */
    public void showAd(String placement) {
        final MaxAd shown = ad;
        ad = null;
        AdNetworks.post(() -> {
            if (listener == null) {
                return;
            }
            if (shown == null) {
                listener.onAdDisplayFailed(new MaxAd(adUnitId, format, placement, null), MaxError.noFill());
                return;
            }
            listener.onAdDisplayed(shown);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(shown);
            }
            completed(shown);
            if (listener != null) {
                listener.onAdHidden(shown);
            }
        });
    }

    void completed(MaxAd shown) {
    }
}
