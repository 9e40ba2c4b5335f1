/*
 * Loads a banner from the ads SDK into a BannerAdView sized from the screen width and the place's
 * banner size, then attaches that view to a container the caller supplies. load() builds the
 * request from the numeric blockId and creates the view. The SDK's onAdLoaded callback marks the
 * banner LOADED, and after that present() moves it into the parent. Each step is tracked on the
 * inherited status property. release() destroys the view, so presenting again needs a new load().
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup

import ru.melrivio.ads.banner.BannerAdEventListener
import ru.melrivio.ads.banner.view.BannerAdView
import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.ImpressionData
import ru.melrivio.ads.error.AdError
import ru.jaltanor.mobile._new.core.extensions.displayWidth
import ru.jaltanor.mobile._new.core.extensions.pxToDp
import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

class FsBazarBannerProvider(
    ad: FsAd?,
    val activity: Activity?,
    place: FsAdPlace?,
    val adUnit: FsAdUnit
) : FsAdProvider(ad, place, adUnit), BannerAdEventListener {

    override fun getType(): FsAdProvider.ProviderType = FsAdProvider.ProviderType.BazarBanner

    /**
     * Null when blockId is not a whole number, for example "12a"; load() then only logs and sets
     * FAILED.
     */
    private val placeId: Int? = adUnit.blockId.toIntOrNull()

    private var adView: BannerAdView? = null

    override fun load() {
        // resultLoad is null only when placeId is null, because the let block ends in an if
        // statement and so yields Unit otherwise.
        val resultLoad = placeId?.let {
            val activityLoad = activity?.let {
                status = FsAdProvider.ProviderStatus.LOADING

                val adRequest = AdRequest.Builder(placeId)
                    .build()

                // A null place gives a null size, which is not HEIGHT_50 and so takes the second
                // branch. If displayWidth().pxToDp gives 360, the banner is 360 by 60 for
                // HEIGHT_50 and 296 by 250 otherwise.
                val size = place?.bannerSize.let { size ->
                    if (size == FsAdPlace.BannerSize.HEIGHT_50) {
                        displayWidth().pxToDp to 60
                    } else {
                        (displayWidth().pxToDp - 64) to 250
                    }
                }

                adView = BannerAdView(activity).apply {
                    setSize(size.first, size.second)
                    setBannerAdEventListener(this@FsBazarBannerProvider)
                    loadAd(adRequest)
                }
            }

            if (activityLoad == null) {
                writeLogError("Load failed", "activity is null")
                status = FsAdProvider.ProviderStatus.FAILED
            }
        }

        if (resultLoad == null) {
            writeLogError("Load failed", "place id can not be converted to int or is null: received ${adUnit.blockId}")
            status = FsAdProvider.ProviderStatus.FAILED
        }
    }

    override fun present(parent: ViewGroup, params: Bundle) {
        if (status != FsAdProvider.ProviderStatus.LOADED) {
            writeLogError("Present error", "Error: status is not loaded")
            return
        }

        // A view that already sits in another container is rejected here as FAILED instead of
        // reaching addView.
        if (adView?.parent != null) {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLogError("Present error", "Error: banner already have a parent")
            return
        }

        status = FsAdProvider.ProviderStatus.OPENING

        try {
            // Earlier content of the container is cleared, so the banner ends up as its only
            // child.
            parent.removeAllViews()
            parent.addView(adView)
        } catch (e: IllegalStateException) {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLogError("Present error", "Error: can not addView")
            return
        }

        status = FsAdProvider.ProviderStatus.OPENED
    }

    override fun onAdClicked() { status = FsAdProvider.ProviderStatus.CLICKED }

    override fun onAdFailed(adError: AdError?) {
        writeLogError("onAdFailed", "Error: ${adError?.message}")
        status = FsAdProvider.ProviderStatus.FAILED
        status = FsAdProvider.ProviderStatus.FAILED
    }

    override fun onAdLoaded() {
        activity?.apply {
            // If the activity was destroyed while the ad loaded, the view is destroyed and status
            // stays LOADING, so present() will refuse it.
            if (isDestroyed) {
                adView?.run {
                    destroy()
                }

                return
            }
        }
        status = FsAdProvider.ProviderStatus.LOADED
    }

    override fun release() {
        adView?.destroy()
        adView = null
        super.release()
    }

    /**
     * Leaving the application and returning to it change no status.
     */
    override fun onLeftApplication() { }

    override fun onImpression(impressionData: ImpressionData?) {
        setImpressionBazar(impressionData)
    }

    override fun onReturnedToApplication() { }
}
