/*
 * Shows an AppLovin MAX native ad by placing the view the loader delivers into a ViewGroup
 * supplied by the caller. The init block builds the loader only when an activity and a unit with a
 * blockId are present; otherwise the provider starts as FAILED. load() requests an ad, and the
 * listener records the delivered view and ad and moves status to LOADED or FAILED. present()
 * accepts only a LOADED provider, and release() destroys the ad and the loader.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

class FsApplovinMaxNativeBannerProvider(
    activity: Activity?,
    ad: FsAd,
    place: FsAdPlace,
    unit: FsAdUnit?
) : FsApplovinMaxBaseProvider(ad, place, unit) {

    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAdView: MaxNativeAdView? = null
    private var maxAd: MaxAd? = null

    /**
     * Each callback only records state in status and the fields. present() later reads
     * nativeAdView, and release() reads maxAd.
     */
    private val nativeAdListener = object : MaxNativeAdListener() {
        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
            status = FsAdProvider.ProviderStatus.LOADED
            this@FsApplovinMaxNativeBannerProvider.nativeAdView = nativeAdView
            maxAd = ad
        }

        override fun onNativeAdLoadFailed(unitId: String, error: MaxError) {
            status = FsAdProvider.ProviderStatus.FAILED
            writeMaxErrorLog("onAdLoadFailed", unitId, error)
        }

        override fun onNativeAdClicked(ad: MaxAd) {
            status = FsAdProvider.ProviderStatus.CLICKED
        }

        override fun onNativeAdExpired(ad: MaxAd) {
        }
    }

    init {
        // The logged message includes the blockId, which prints as null when the unit or its
        // blockId is missing.
        if (activity != null && unit != null && unit.blockId != null) {
            nativeAdLoader = MaxNativeAdLoader(unit.blockId, activity).apply {
                setNativeAdListener(nativeAdListener)
                setPlacement(unit.placementId)
                // The provider itself receives the revenue callbacks for this loader.
                setRevenueListener(this@FsApplovinMaxNativeBannerProvider)
            }
        } else {
            val message = "Activity null OR Unit value error. ${unit?.blockId}"
            writeLog("Init failed", message)
            status = FsAdProvider.ProviderStatus.FAILED
        }
    }

    override fun load() {
        // loadAd() returns Unit, so the let always yields a value. The failure branch runs only
        // when no loader exists, as after a failed init or after release().
        nativeAdLoader?.let {
            it.loadAd()
            status = FsAdProvider.ProviderStatus.LOADING
        } ?: kotlin.run {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLog("Load failed", "nativeAdLoader = null")
        }
    }

    override fun getType(): FsAdProvider.ProviderType {
        return FsAdProvider.ProviderType.AppLovinMaxNative
    }

    override fun present(parent: ViewGroup?, params: Bundle?) {
        if (status != FsAdProvider.ProviderStatus.LOADED) {
            writeLog("Present failed", "Status != LOADED", true)
            return
        }
        // A view that already has a parent cannot be added to another ViewGroup, because addView
        // would throw. This case is marked FAILED up front instead.
        if (nativeAdView?.parent != null || nativeAdView == null) {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLog("Present failed", "nativeAdView?.parent != null or nativeAdView == null", true)
        } else {
            status = FsAdProvider.ProviderStatus.OPENING
            try {
                // Existing children are cleared so the ad is the container's only content.
                parent?.removeAllViews()
                parent?.addView(nativeAdView)
                status = FsAdProvider.ProviderStatus.OPENED
            } catch (ex: java.lang.IllegalStateException) {
                status = FsAdProvider.ProviderStatus.FAILED
                writeLog("Present failed", "Can't add view", true)
            }
        }
    }

    override fun release() {
        super.release()
        // maxAd is set only by a successful load. Without one there is no ad for the loader to
        // destroy, but the loader itself is still destroyed.
        maxAd?.let {
            nativeAdLoader?.destroy(it)
        }
        nativeAdLoader?.destroy()
        // Clearing the reference makes a later load() take its failure branch.
        nativeAdLoader = null
    }
}
