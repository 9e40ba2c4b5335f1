package ru.melrivio.ads.interstitial

import ru.melrivio.ads.error.AdError

/**
 * Listener indicating the interstitial ad loading result
 */
interface InterstitialAdLoadListener {

    /**
     * Invoked when interstitial ad was loaded
     * @param ad - loaded interstitialAd instance
     */
    fun onAdLoaded(ad: InterstitialAd)

    /**
     * Listener indicating on loading failed event
     * @param error - Error with reason of appeared failure
     */
    fun onAdFailedToLoad(error: AdError)
}
