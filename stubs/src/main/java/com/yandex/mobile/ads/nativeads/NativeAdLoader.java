package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestError;

import standin.AdNetworks;

/** Stand-in for the Yandex Mobile Ads SDK class of the same name (not served): only the members the app calls. */
public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    /** Loads a placeholder content ad, or reports a failure when a test made loads fail. */
    public void loadAd(NativeAdRequestConfiguration configuration) {
        AdNetworks.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdNetworks.loadFails(AdNetworks.YANDEX)) {
                listener.onAdFailedToLoad(new AdRequestError(AdNetworks.NO_FILL, AdNetworks.NO_FILL_MESSAGE));
            } else {
                listener.onAdLoaded(new NativeAd(configuration.getAdUnitId(), NativeAdType.CONTENT));
            }
        });
    }
}
