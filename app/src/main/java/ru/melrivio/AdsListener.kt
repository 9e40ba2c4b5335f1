/*
 * Receives the result of an ad load: either the list of BaseAd or an AdError.
 */
package ru.melrivio

import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.error.AdError

interface AdsListener {

    fun onAdsLoaded(ads: List<BaseAd>)

    fun onAdsFailed(adError: AdError)

}
