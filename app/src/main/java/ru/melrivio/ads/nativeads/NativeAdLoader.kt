package ru.melrivio.ads.nativeads

import ru.melrivio.AdRequester
import ru.melrivio.AdsListener
import ru.melrivio.RewardedAdRequest
import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.error.AdError

/**
 * This class provides the functionality to load native ads
 */
class NativeAdLoader @JvmOverloads constructor(
    private val nativeAdsLoadListener: NativeAdsLoadListener? = null
) {

    /**
     * Initialised in declaration order, so getListener runs while the object is still being
     * constructed.
     */
    private val adsLoader = AdRequester(getListener())

    private fun getListener(): AdsListener {
        return object : AdsListener {
            override fun onAdsFailed(adError: AdError) {
                nativeAdsLoadListener?.onAdsFailed(adError)
            }

            /**
             * Delivers every NativeAd in the response, even an empty list. No NoAds error is
             * raised here, unlike the instream and interstitial loaders.
             */
            override fun onAdsLoaded(ads: List<BaseAd>) {
                nativeAdsLoadListener?.onAdsLoaded(ads.filterIsInstance<NativeAd>())
            }
        }
    }

    /**
     * Cancels current loading request
     */
    fun destroy() {
        // Cancels the current request only. The loader object remains usable.
        adsLoader.cancel()
    }

    /**
     * To load native ad
     * @param adRequest native ads loading request
     */
    fun load(adRequest: AdRequest) {
        // Only the placement id and ad params are taken from the AdRequest.
        adsLoader.request(RewardedAdRequest(adRequest.placementId, adRequest.adParams))
    }
}
