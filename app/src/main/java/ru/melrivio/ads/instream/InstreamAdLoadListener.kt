package ru.melrivio.ads.instream

import ru.melrivio.ads.error.AdError

/**
 * Listener indicating the instream ad loading result
 */
interface InstreamAdLoadListener {
    /**
     * Invoked when the ad is loaded
     * @param ad - loaded instreamAd instance
     */
    fun onAdLoaded(ad: InstreamAd)

    /**
     * Listener indicating on loading failed event
     * @param error - Error with reason of appeared failure
     */
    fun onAdFailedToLoad(error: AdError)
}
