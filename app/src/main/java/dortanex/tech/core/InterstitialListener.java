package dortanex.tech.core;

import me.garrera.ads.common.AdException;

/**
 * Interstitial callbacks of the Garrera facade; each carries the ad type and unit it is about.
 */
public interface InterstitialListener {
    void onInterstitialLoaded(AdPayload payload);

    void onInterstitialLoadFail(AdPayload payload, AdException exception);

    void onInterstitialShown(AdPayload payload);

    void onInterstitialShowFailed(AdPayload payload, AdException exception);

    void onInterstitialClosed(AdPayload payload);
}
