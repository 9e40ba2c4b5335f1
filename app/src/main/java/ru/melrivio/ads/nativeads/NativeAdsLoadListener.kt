/*
 * Callback pair that reports either a batch of loaded native ads or a load error.
 */
package ru.melrivio.ads.nativeads

import ru.melrivio.ads.error.AdError

interface NativeAdsLoadListener {
    fun onAdsLoaded(ads: List<NativeAd>)
    fun onAdsFailed(adError: AdError)
}
