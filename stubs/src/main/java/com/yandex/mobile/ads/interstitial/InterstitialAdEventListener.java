package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

/** Stand-in for the Yandex Mobile Ads SDK class of the same name (not served): only the members the app calls. */
public interface InterstitialAdEventListener {
    default void onAdLoaded() {
    }

    default void onAdFailedToLoad(AdRequestError error) {
    }

    default void onLeftApplication() {
    }

    default void onReturnedToApplication() {
    }

    default void onAdShown() {
    }

    default void onAdFailedToShow(AdError error) {
    }

    default void onAdDismissed() {
    }

    default void onAdClicked() {
    }

    default void onAdImpression(ImpressionData impressionData) {
    }
}
