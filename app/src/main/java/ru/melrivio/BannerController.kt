/*
 * Loads a banner through an AdRequester and shows the first BannerAd returned inside rootView,
 * sending failures to eventListener. The listener object built at construction stores the ad, and
 * release cancels the request, destroys the ad and empties the view.
 */
package ru.melrivio

import ru.melrivio.ads.banner.BannerAd
import ru.melrivio.ads.banner.BannerAdEventListener
import ru.melrivio.ads.banner.view.BannerAdView
import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.error.AdError

class BannerController(
    val rootView: BannerAdView,
) {

    private var bannerAd: BannerAd? = null

    /**
     * Setting the listener also rebinds any ad already stored, so a listener set after loading
     * still gets that ad's events.
     */
    var eventListener: BannerAdEventListener? = null
        set(value) {
            field = value
            bannerAd?.setEventListener(value)
        }

    var loaded = false

    private val loader: AdRequester = AdRequester(createAdsListener())

    fun release() {
        loader.cancel()
        bannerAd?.destroy()
        bannerAd = null
        loaded = false
        rootView.removeAllViews()
    }

    fun load(adRequest: AdRequest2) {
        // loaded turns true as soon as the request starts, not when an ad arrives, and only
        // release sets it back to false.
        loaded = true
        loader.request(adRequest)
    }

    fun createAdsListener(): AdsListener {
        return object : AdsListener {
            override fun onAdsFailed(adError: AdError) {
                eventListener?.onAdFailed(adError)
            }

            override fun onAdsLoaded(ads: List<BaseAd>) {
                // Only the first BannerAd counts and other ad types in the list are ignored; a
                // list without one is reported as NoAds.
                val ad = ads.filterIsInstance<BannerAd>().firstOrNull()
                if (ad == null) {
                    eventListener?.onAdFailed(AdError.NoAds("There are no ads"))
                } else {
                    bannerAd = ad
                    bannerAd?.setEventListener(eventListener)
                    // If getBanner returns null, nothing is added and no failure is reported.
                    bannerAd?.getBanner()?.let { banner ->
                        if (rootView.canFitView(
                                banner.layoutParams.height,
                                banner.layoutParams.width
                            )
                        ) {
                            bannerAd?.setup()
                            rootView.addView(banner)
                        } else {
                            eventListener?.onAdFailed(
                                AdError.NoAds("BannerAdView is smaller than banner")
                            )
                            // A banner that does not fit is destroyed and unset, so the controller
                            // does not keep it.
                            bannerAd?.destroy()
                            bannerAd = null
                        }
                    }
                }
            }
        }
    }
}
