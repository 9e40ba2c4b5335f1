/*
 * Loads a rewarded ad by wrapping an AdRequest and Context into an AdPlacementRequest for an
 * AdRequester. The requester's generic ad-list callback is turned into RewardedLoadListener calls.
 */
package ru.melrivio.ads.rewarded

import android.content.Context
import ru.melrivio.AdPlacementRequest
import ru.melrivio.AdRequester
import ru.melrivio.AdsListener
import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.error.AdError

class RewardedLoader(private val loadListener: RewardedLoadListener?) {
    /**
     * Built during construction; the adapter from getListener only reads loadListener, which is
     * already set as a constructor property.
     */
    private val adsLoader: AdRequester = AdRequester(getListener())

    private fun getListener(): AdsListener {
        return object: AdsListener {
            override fun onAdsLoaded(ads: List<BaseAd>) {
                // Ads of other types are skipped. An empty list, or one with no RewardedAd, ends
                // in AdError.NoAds.
                val ad = ads.filterIsInstance<RewardedAd>().firstOrNull()

                if (ad == null) {
                    loadListener?.onAdFailedToLoad(AdError.NoAds("There are no ads"))
                } else {
                    loadListener?.onAdLoaded(ad)
                }
            }

            override fun onAdsFailed(adError: AdError) {
                loadListener?.onAdFailedToLoad(adError)
            }
        }
    }

    /**
     * Results come back only through loadListener. When it is null, both success and failure are
     * dropped.
     */
    fun load(request: AdRequest, context: Context) {
        adsLoader.request(
            AdPlacementRequest(
                placementId =  request.placementId,
                adParams = request.adParams,
                context = context
            )
        )
    }
}
