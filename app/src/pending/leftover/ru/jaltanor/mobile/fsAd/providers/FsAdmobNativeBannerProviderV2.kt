/*
 * Loads a Google Mobile Ads native ad and shows it as a banner inflated from a layout.
 * Construction builds an AdLoader when an activity is given. Its native ad callback stores the ad,
 * and one AdListener moves status through LOADED, FAILED, OPENED, CLICKED and CLOSED. present
 * requires LOADED, inflates a NativeAdView, binds each optional asset view it finds to the
 * matching ad field, adds the view to the parent and hands the ad to it last.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setDrawableOrHide
import ru.jaltanor.mobile._new.core.extensions.setTextOrHide
import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit
import ru.yoomoney.sdk.gui.utils.extensions.visible

class FsAdmobNativeBannerProviderV2(ad: FsAd, context: Context?, activity: Activity?, place: FsAdPlace, unit: FsAdUnit) :
    FsAdProvider(ad, place, unit) {

    var LAYOUT_ID = FsAdmobNativeBannerProvider.LAYOUT_ID

    private var adLoader: AdLoader? = null
    private var nativeAd: NativeAd? = null

    /**
     * One listener serves both load results and later user interaction, so status reflects
     * whichever event came last.
     */
    private val listener = object : AdListener() {

        override fun onAdFailedToLoad(adError: LoadAdError) {
            val errorMessage = String.format("Error: %d %s", adError.code, adError.message)
            writeLog("AdMob NativeBanner onAdFailedToLoad", errorMessage)
            status = ProviderStatus.FAILED
        }

        override fun onAdClicked() {
            super.onAdClicked()
            status = ProviderStatus.CLICKED
        }

        override fun onAdClosed() {
            super.onAdClosed()
            status = ProviderStatus.CLOSED
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            status = ProviderStatus.LOADED
        }

        override fun onAdOpened() {
            super.onAdOpened()
            status = ProviderStatus.OPENED
        }

    }

    /**
     * With a null activity, adLoader stays null and load reports FAILED.
     */
    init {
        if (activity != null) {
            adLoader = AdLoader
                .Builder(activity, unit.blockId)
                .forNativeAd { nativeAd ->
                    this.nativeAd = nativeAd
                    // Logs which mediation adapter served the ad; the value is null when
                    // responseInfo is absent.
                    val adapter = this.nativeAd?.responseInfo?.mediationAdapterClassName
                    val responseString = String.format("Adapter: %s", adapter)
                    writeLog("AdMob NativeBanner onNativeAdLoaded", responseString)
                }
                .withAdListener(listener)
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
        }
    }

    /**
     * Status is set to LOADING first, even when there is no loader, and is then overwritten with
     * FAILED in that case.
     */
    override fun load() {
        status = ProviderStatus.LOADING

        if (adLoader != null) {
            val request = AdRequest.Builder().build()
            adLoader?.loadAd(request)
        } else {
            status = ProviderStatus.FAILED
            val errorString = String.format("Error: %s", "adLoader is null")
            writeLog("AdMob NativeBanner onAdFailedToLoad", errorString)
        }
    }

    override fun getType(): ProviderType {
        return ProviderType.AdmobNativeBanner
    }

    /**
     * Returns silently unless status is LOADED. parent must be non-null, because the !! below
     * throws after status has already become OPENING.
     */
    override fun present(parent: ViewGroup?, params: Bundle?) {
        if (status != ProviderStatus.LOADED) return

        status = ProviderStatus.OPENING

        // A missing bundle, a missing key and an explicit 0 all fall back to the default layout,
        // since getInt returns 0 for an absent key.
        var layoutId = params?.getInt(FsAdmobNativeBannerProvider.LAYOUT_ID) ?: 0
        if (layoutId == 0) {
            layoutId = R.layout.view_admob_native_60
        }

        // Inflated without attaching so it can be filled before addView; the layout root must be a
        // NativeAdView or the cast throws.
        val adView = LayoutInflater.from(parent!!.context).inflate(layoutId, parent, false) as NativeAdView

        // Every asset view is optional: findViewById returns null for a layout without that id,
        // and setTextOrHide or setDrawableOrHide set visibility from the ad value.
        adView.findViewById<Button>(R.id.btnCallToAction)?.also {
            adView.callToActionView = it
            it.setTextOrHide(nativeAd?.callToAction)
        }

        adView.findViewById<ImageView>(R.id.ivIcon)?.also {
            adView.iconView = it
            it.setDrawableOrHide(nativeAd?.icon?.drawable)
        }

        adView.findViewById<TextView>(R.id.tvTitle)?.also {
            adView.headlineView = it
            it.setTextOrHide(nativeAd?.headline)
        }

        adView.findViewById<TextView>(R.id.tvBody)?.also {
            adView.bodyView = it
            it.setTextOrHide(nativeAd?.body)
        }

        adView.findViewById<TextView>(R.id.tvSponsored)?.also {
            adView.advertiserView = it
            it.setTextOrHide(nativeAd?.advertiser)
        }

        // The image view is only registered; this method sets no drawable on it.
        adView.findViewById<ImageView>(R.id.ad_image)?.also {
            adView.imageView = it
        }

        adView.findViewById<MediaView>(R.id.ad_media)?.also {
            adView.mediaView = it

            nativeAd?.also { ad ->
                val mediaContent = ad.mediaContent
                // Callbacks are only attached when the ad has video, and the callback object
                // overrides nothing.
                if (mediaContent != null && mediaContent.hasVideoContent()) {
                    // Создаем обьект состояния
                    val mVideoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
                    // Задаем обьект состояния
                    mediaContent.videoController.setVideoLifecycleCallbacks(mVideoLifecycleCallbacks)
                }
            }
        }

        adView.findViewById<RatingBar>(R.id.ratingView)?.also {
            adView.starRatingView = it

            // The bar is shown only when a rating exists; the 5f fallback applies only if
            // starRating reads null on the second access.
            if (nativeAd?.starRating != null) {
                it.visible = true
                it.rating = nativeAd?.starRating?.toFloat() ?: 5f
            } else {
                it.visible = false
            }
        }

        adView.findViewById<TextView>(R.id.tvPrice)?.also {
            adView.priceView = it
            it.setTextOrHide(nativeAd?.price)
        }

        adView.findViewById<TextView>(R.id.tvStore)?.also {
            adView.storeView = it
            it.setTextOrHide(nativeAd?.store)
        }

        // Added without clearing parent first, so any earlier children stay in place.
        parent.addView(adView)

        // Установка данных в текущую вьюху
        nativeAd?.also { adView.setNativeAd(it) }

        // Reached whether or not a native ad was stored, so a null nativeAd still gives OPENED
        // with an unfilled layout.
        status = ProviderStatus.OPENED
    }

}
