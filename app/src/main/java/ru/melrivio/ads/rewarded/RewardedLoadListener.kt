/*
 * Reports the result of one rewarded load: the ad itself or an AdError.
 */
package ru.melrivio.ads.rewarded

import ru.melrivio.ads.error.AdError

interface RewardedLoadListener {
    fun onAdLoaded(ad: RewardedAd)
    fun onAdFailedToLoad(error: AdError)
}
