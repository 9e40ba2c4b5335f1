/*
 * Wraps a Yandex Mobile Ads banner as an FsAdProvider. The constructor builds a BannerAdView only
 * when an activity is given, sizes it from the place's banner size and the screen width in dp, and
 * registers this provider as its event listener. load() sends a request carrying the AdFox
 * targeting parameters built from the unit. The callbacks update the shared status field, and
 * present() attaches the loaded view to the caller's container. release() destroys the view and
 * drops the reference, so any later load() ends in FAILED.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

import kotlin.math.roundToInt

import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit
import ru.jaltanor.mobile.fsAd.providers.yandex.AdFoxTarget

class FsYandex6BannerProvider(ad: FsAd?, activity: Activity?, place: FsAdPlace?, unit: FsAdUnit) :
    FsAdProvider(ad, place, unit),
    BannerAdEventListener {

    val activity: Activity? = activity
    private var adView: BannerAdView? = null

    init {
        if (activity != null) {
            // getAdSize returns null only when activity is null, which is already excluded here.
            val adSize = getAdSize()
            if (adSize != null) {
                adView = BannerAdView(activity).apply {
                    setAdUnitId(unit.blockId)
                    setAdSize(adSize)
                    setBannerAdEventListener(this@FsYandex6BannerProvider)
                }
            }
        }
    }

    private fun getAdSize(): BannerAdSize? {
        var adSize: BannerAdSize? = null
        if (activity != null) {
            val bannerSize = place?.bannerSize
            // HEIGHT_50 gets the full screen width with height 60. Every other size, including a
            // null place, gets the profile width (screen minus 64 dp) with height 250.
            adSize = if (bannerSize == FsAdPlace.BannerSize.HEIGHT_50) {
                BannerAdSize.inlineSize(activity, getScreenWidthDP(activity), 60)
            } else {
                BannerAdSize.inlineSize(activity, getProfileWidthDP(activity), 250)
            }
        }
        return adSize
    }

    override fun load() {
        if (adView != null) {
            status = ProviderStatus.LOADING
            adView?.loadAd(getRequest())
        } else {
            writeLogError("Load failed", "AdView is NULL")
            status = ProviderStatus.FAILED
        }
    }

    override fun getType(): ProviderType = ProviderType.YandexBanner

    override fun release() {
        adView?.destroy()
        adView = null
        super.release()
    }

    override fun onAdLoaded() {
        // If the activity was destroyed while loading, the view is destroyed and status stays
        // LOADING, so present() refuses it.
        if (activity?.isDestroyed == true) {
            adView?.destroy()
            return
        }
        status = ProviderStatus.LOADED
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        writeLogError("onAdFailedToLoad", "Error: ${adRequestError.code}, ${adRequestError.description}")
        status = ProviderStatus.FAILED
    }

    override fun onAdClicked() {
        status = ProviderStatus.CLICKED
    }

    override fun onImpression(impressionData: ImpressionData?) {
        setImpressionYandex(impressionData)
    }

    override fun onLeftApplication() {}
    override fun onReturnedToApplication() {}

    override fun present(parent: ViewGroup?, params: Bundle?) {
        if (status != ProviderStatus.LOADED) {
            writeLogError("Present error", "Error: status is not loaded")
            return
        }

        // A view already attached to another container cannot be added again, so this case is
        // reported as FAILED.
        if (adView?.parent != null) {
            status = ProviderStatus.FAILED
            writeLogError("Present error", "Error: banner already hava parent")
            return
        }

        status = ProviderStatus.OPENING

        // With a null parent nothing is attached, yet status still ends at OPENED.
        if (parent !== null) {
            try {
                parent.removeAllViews()
                parent.addView(adView)
            } catch (ex: IllegalStateException) {
                status = ProviderStatus.FAILED
                writeLogError("Present error", "Error: can not addView")
                return
            }
        }

        status = ProviderStatus.OPENED
    }

    // private
    private fun getProfileWidthDP(context: Context): Int =
        getScreenWidthDP(context) - 2 * 32

    /**
     * The pixel width is divided by density and rounded. For example, 1080 px at density 2.625
     * gives 411.43, which rounds to 411; getProfileWidthDP then subtracts 64, giving 347.
     */
    private fun getScreenWidthDP(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        return (displayMetrics.widthPixels / displayMetrics.density).roundToInt()
    }

    private fun getRequest(): AdRequest {
        val builder = AdRequest.Builder()
        // The only parameters on the request are the AdFox map built from this unit.
        builder.setParameters(AdFoxTarget.getParams(unit))
        return builder.build()
    }
}
