package ru.melrivio.ads.interstitial

import ru.melrivio.ads.common.ImpressionData
import ru.melrivio.ads.error.AdError

/**
 * Reports display-time events. Load failures go to InterstitialAdLoadListener instead.
 */
interface InterstitialAdEventListener {

    /**
     * Invoked when the ad is displayed
     */
    fun onAdShown()

    /**
     * Invoked when interstitial ad resources were loaded but there is an error in the process of displaying
     */
    fun onAdFailed(adError: AdError)

    /**
     * Invoked when the user clicks on the advertisement.
     */
    fun onAdClicked()

    /**
     * Invoked when a fullscreen advertisement is dismissed to continue using the application
     */
    fun onAdDismissed()

    /**
     * Invoked when the ad generates an impression
     */
    fun onAdImpression(impressionData: ImpressionData?)

}
