/*
 * Loads an AppLovin MAX native ad into a view built from the app's own layout, and hands the
 * display to FsAdActivity. The init block creates both the loader and the template view, so load()
 * can fill that view. The listener then stores the ad and sizes the media container to the
 * content's aspect ratio. present() requires LOADED, sets OPENING and passes this provider to the
 * activity, which reads the filled view through adView. release() destroys the ad and the loader.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

/**
 * Inflates its own template up front and loads into it. Showing the ad is handed to
 * FsAdActivity.presentNativeAd, which can fetch the view through adView.
 */
class FsApplovinMaxNativeProvider(
    activity: Activity?,
    ad: FsAd,
    place: FsAdPlace,
    unit: FsAdUnit?
) : FsApplovinMaxBaseProvider(ad, place, unit) {

    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAdView: MaxNativeAdView? = null
    private var maxAd: MaxAd? = null

    private val nativeAdListener = object : MaxNativeAdListener() {
        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
            status = FsAdProvider.ProviderStatus.LOADED
            this@FsApplovinMaxNativeProvider.nativeAdView = nativeAdView
            maxAd = ad
            // The media container's ConstraintLayout ratio is set from the content, so a ratio of
            // 1.5 becomes "150:100". A container that is missing or not inside a ConstraintLayout
            // is left untouched.
            ad.nativeAd?.let { nativeAd ->
                val ratio = nativeAd.mediaContentAspectRatio
                val dimensionRatioString = getRatio(ratio)
                val mediaContainer = this@FsApplovinMaxNativeProvider.nativeAdView?.findViewById<FrameLayout>(R.id.mediaView)
                val mediaLayoutParams = mediaContainer?.layoutParams as? ConstraintLayout.LayoutParams
                mediaLayoutParams?.dimensionRatio = dimensionRatioString
            }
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
        if (activity != null && unit != null && unit.blockId != null) {
            nativeAdLoader = MaxNativeAdLoader(unit.blockId, activity).apply {
                setNativeAdListener(nativeAdListener)
                setPlacement(unit.placementId)
                setRevenueListener(this@FsApplovinMaxNativeProvider)
            }
            // The view is inflated here, so it exists whenever the loader does.
            nativeAdView = getCreative(activity)
        } else {
            val message = "Activity null OR Unit value error. ${unit?.blockId}"
            writeLog("Init failed", message)
            status = FsAdProvider.ProviderStatus.FAILED
        }
    }

    override fun load() {
        nativeAdLoader?.let {
            // If the view were null, the inner let would yield null and the fallback below would
            // run, marking the provider FAILED.
            nativeAdView?.let { adView ->
                it.loadAd(adView)
                status = FsAdProvider.ProviderStatus.LOADING
            }
        } ?: kotlin.run {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLog("Load failed", "nativeAdLoader = null")
        }
    }

    override fun getType(): FsAdProvider.ProviderType {
        return FsAdProvider.ProviderType.AppLovinMaxNative
    }

    override fun present(activity: FsAdActivity?, params: Bundle?) {
        if (status != FsAdProvider.ProviderStatus.LOADED) {
            writeLog("Present failed", "Status != LOADED", true)
            return
        }
        // OPENING is set before the hand-off, and this method never sets OPENED. It changes status
        // again only when the activity is null.
        status = FsAdProvider.ProviderStatus.OPENING
        activity?.presentNativeAd(place, unit, this@FsApplovinMaxNativeProvider, params) ?: kotlin.run {
            writeLog("Present failed", "Activity is null", true)
            status = FsAdProvider.ProviderStatus.FAILED
        }
    }

    override fun release() {
        super.release()
        maxAd?.let {
            nativeAdLoader?.destroy(it)
        }
        // Nulling the loader makes later load() calls fail instead of reusing a destroyed loader.
        nativeAdLoader?.destroy()
        nativeAdLoader = null
    }

    /**
     * Each id names a view in the layout that the SDK fills with the matching ad asset. mediaView
     * is also looked up after a load to apply the aspect ratio.
     */
    private fun getCreative(activity: Activity): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.activity_applovinmax_native_ad)
            .setTitleTextViewId(R.id.tvTitle)
            .setBodyTextViewId(R.id.tvBody)
            .setAdvertiserTextViewId(R.id.tvDomain)
            .setIconImageViewId(R.id.ivIcon)
            .setMediaContentViewGroupId(R.id.mediaView)
            .setOptionsContentViewGroupId(R.id.ivFeedback)
            .setStarRatingContentViewGroupId(R.id.ratingView)
            .setCallToActionButtonId(R.id.btnCallToAction)
            .build()
        return MaxNativeAdView(binder, activity)
    }

    /**
     * Set in init and then overwritten with the view passed to onNativeAdLoaded. The presenting
     * activity reads it from here.
     */
    val adView: MaxNativeAdView?
        get() = nativeAdView

    /**
     * The ratio is scaled by 100 and truncated, so 1.777 gives "177:100" and 0.5 gives "50:100". A
     * ratio of exactly zero falls back to "9:16".
     */
    private fun getRatio(ratio: Float) = if (ratio != 0f) {
        val rate = (ratio * 100).toInt()
        try {
            "$rate:100"
        } catch (ex: Exception) {
            "9:16"
        }
    } else {
        "9:16"
    }

}
