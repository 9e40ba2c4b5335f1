package com.google.android.gms.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in helper (no SDK class): makes the placeholder native ads the loader hands out. */
final class StandInNativeAds extends NativeAd {
    private StandInNativeAds(String adUnitId, AdListener adListener) {
        super(adUnitId, adListener);
    }

    static NativeAd create(String adUnitId, AdListener adListener) {
        return new StandInNativeAds(adUnitId, adListener);
    }
}
