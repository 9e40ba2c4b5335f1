package ru.melrivio.ads.nativeads

import ru.melrivio.ads.common.ImpressionData
import ru.melrivio.ads.error.AdException

/**
 * A failed request arrives as AdException, not as the AdError used by the loaders.
 */
interface NativeAdEventListener {

    /**
     * Called when an ad is loaded.
     */
    fun onAdLoaded()

    /**
     * Called when an ad request failed.
     */
    fun onAdFailed(adException: AdException)

    /**
     * Called when a click is recorded for the [NativeAd].
     */
    fun onAdClicked()

    /**
     * Called when an impression is recorded for an ad.
     * @param impressionData Information about impression
     */
    fun onImpression(impressionData: ImpressionData?)

    /**
     * Called when an ad was closed
     */
    fun onCloseAd()

    /**
     * Called when the user leaves the application
     */
    fun onLeftApplication()

    /**
     * Called when the user returns to the application
     */
    fun onReturnedToApplication()

}
