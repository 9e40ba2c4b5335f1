package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNativeAd;

import standin.AdNetworks;

/** Stand-in for the AppLovin MAX SDK class of the same name (the real SDK reaches its own hosts and Play services; the app gets a plain stand-in): only the members the app calls. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Activity activity;
    private String placement;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /** Loads a placeholder ad into the SDK's own template view. */
    public void loadAd() {
        loadAd(null);
    }

    /** Loads a placeholder ad and renders it into the given view. */
    public void loadAd(MaxNativeAdView view) {
        AdNetworks.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdNetworks.loadFails(AdNetworks.APPLOVIN)) {
                listener.onNativeAdLoadFailed(adUnitId, MaxError.noFill());
                return;
            }
            final MaxAd ad = new MaxAd(adUnitId, MaxAdFormat.NATIVE, placement, new MaxNativeAd(16f / 9f));
            View.OnClickListener onClick = v -> {
                if (listener != null) {
                    listener.onNativeAdClicked(ad);
                }
            };
            MaxNativeAdView shown = view;
            if (shown == null) {
                shown = new MaxNativeAdView(activity, onClick);
            } else {
                shown.render(adUnitId, onClick);
            }
            shown.setOnShown(() -> {
                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }
            });
            listener.onNativeAdLoaded(shown, ad);
        });
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
    }
}
