/*
 * Requests ads with a Context through AdRequester and reports to the optional
 * InterstitialAdLoadListener either the first InterstitialAd in the response or an AdError. There
 * is no timeout here, and a null listener silently drops every result.
 */
package ru.melrivio.ads.interstitial

import android.content.Context

import ru.melrivio.AdPlacementRequestV2
import ru.melrivio.AdRequester
import ru.melrivio.AdsListener
import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.error.AdError

class InterstitialLoader(private val loadListener: InterstitialAdLoadListener?) {

    private val adsLoader = AdRequester(getListener())

    private fun getListener(): AdsListener {
        return object : AdsListener {
            override fun onAdsFailed(adError: AdError) {
                loadListener?.onAdFailedToLoad(adError)
            }

            override fun onAdsLoaded(ads: List<BaseAd>) {
                // Interstitial ads beyond the first are ignored, and a response with none is
                // reported as NoAds.
                val interstitialAds = ads.filterIsInstance<InterstitialAd>()
                val ad = interstitialAds.firstOrNull()
                if (ad == null) {
                    loadListener?.onAdFailedToLoad(AdError.NoAds("There are no ads"))
                    return
                }
                loadListener?.onAdLoaded(ad)
            }
        }
    }

    fun load(request: AdRequest, context: Context) {
        adsLoader.request(AdPlacementRequestV2(request.placementId, request.adParams, context))
    }

}
