/*
 * Wraps an AppLovin MAX banner view in the provider life cycle that the other providers share.
 * Construction picks the view format and pixel size from the place's banner size, stops automatic
 * refresh, and registers the provider for both ad events and revenue. Any missing input leaves the
 * provider FAILED. load starts a request, and the MAX callbacks then move status to LOADED,
 * FAILED, CLICKED or CLOSED. present only attaches the view when status is LOADED and the view has
 * no parent yet, and release destroys the view for good.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdUnit
import ru.jaltanor.mobile.utils.LayoutTools

class FsApplovinMaxBannerProvider(
    activity: Activity?,
    ad: FsAd?,
    place: FsAdPlace?,
    unit: FsAdUnit?
) : FsApplovinMaxBaseProvider(ad, place, unit), MaxAdViewAdListener {

    /**
     * Null until init finds an activity, a block id and a supported banner size; release sets it
     * back to null.
     */
    private var adView: MaxAdView? = null

    init {
        var isError = true
        if (activity != null && unit != null) {
            val id = unit.blockId
            if (id != null && place != null) {
                val size = place.bannerSize
                if (size != null) {
                    var width: Int
                    var height: Int
                    // HEIGHT_50 uses the default banner format at full parent width and 50 dp
                    // tall, while HEIGHT_250 and HEIGHT_CARD both use the 300 x 250 dp MREC
                    // format. Any other size creates no view, so the null-safe calls below do
                    // nothing and isError stays true.
                    when (size) {
                        FsAdPlace.BannerSize.HEIGHT_50 -> {
                            adView = MaxAdView(id, activity)
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = LayoutTools.convertDpToPixel(50F)
                        }
                        FsAdPlace.BannerSize.HEIGHT_250, FsAdPlace.BannerSize.HEIGHT_CARD -> {
                            adView = MaxAdView(id, MaxAdFormat.MREC, activity)
                            width = LayoutTools.convertDpToPixel(300F)
                            height = LayoutTools.convertDpToPixel(250F)
                        }
                        else -> {
                            width = 0
                            height = 0
                        }
                    }
                    // Set before stopAutoRefresh so the pause applies to this view; with refresh
                    // off, a new ad only arrives through load.
                    adView?.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                    adView?.stopAutoRefresh() //отключаем автоматическое обновление
                    adView?.layoutParams = FrameLayout.LayoutParams(width, height)
                    adView?.setBackgroundColor(Color.WHITE)
                    adView?.setPlacement(unit.placementId)
                    adView?.setListener(this)
                    // Only reached when a view was created, so isError is cleared here and nowhere
                    // else; the revenue listener is the base class's MaxAdRevenueListener.
                    adView?.also {
                        it.setRevenueListener(this)
                        isError = false
                    }
                }
            }
        }
        // A null activity, unit, block id, place or banner size and an unsupported size all end up
        // here.
        if (isError) {
            writeLog("Init failed", "Activity null OR Unit value error. ${unit?.blockId}")
            status = ProviderStatus.FAILED
        }
    }

    /**
     * Status becomes LOADING right after the request is sent; onAdLoaded or onAdLoadFailed later
     * replaces it.
     */
    override fun load() {
        if (adView != null) {
            adView?.loadAd()
            status = ProviderStatus.LOADING
        } else {
            status = ProviderStatus.FAILED
            writeLog("Load failed", "adView = null")
        }
    }

    override fun getType(): ProviderType {
        return ProviderType.AppLovinMaxBanner
    }

    /**
     * Requires LOADED. A view that already has a parent, for example one presented before, marks
     * the provider FAILED instead of being moved. Status passes through OPENING to OPENED, and a
     * null parent still ends in OPENED without showing anything.
     */
    override fun present(parent: ViewGroup?, params: Bundle?) {
        if (status != ProviderStatus.LOADED) {
            writeLog("Present failed", "Status != LOADED", true)
            return
        }
        if (adView?.parent != null) {
            status = ProviderStatus.FAILED
            writeLog("Present failed", "adView?.parent != null", true)
            return
        }
        status = ProviderStatus.OPENING
        try {
            // The container is cleared first so the banner is its only child; an
            // IllegalStateException from addView is caught below and marks FAILED.
            parent?.removeAllViews()
            parent?.addView(adView)
            status = ProviderStatus.OPENED
        } catch (e: IllegalStateException) {
            status = ProviderStatus.FAILED
            writeLog("Present failed", "Can't add view", true)
        }
    }

    /**
     * Destroys the MAX view before the base release, so any later load ends in FAILED.
     */
    override fun release() {
        adView?.destroy()
        adView = null
        super.release()
    }

    override fun onAdLoaded(ad: MaxAd) {
        status = ProviderStatus.LOADED
    }

    override fun onAdLoadFailed(unitId: String, error: MaxError) {
        status = ProviderStatus.FAILED
        writeMaxErrorLog("onAdLoadFailed", unitId, error)
    }

    /**
     * Logs the error fields inline rather than through writeMaxErrorLog, so neither a unit id nor
     * the waterfall is written.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        status = ProviderStatus.FAILED
        val code = error.code
        val message = error.message
        val mediationMessage = error.mediatedNetworkErrorMessage
        writeLog(
            "onAdDisplayFailed", "Code: $code\nMessage: $message\nMediationMessage: $mediationMessage",
            true
        )
    }

    override fun onAdHidden(ad: MaxAd) {
        status = ProviderStatus.CLOSED
    }

    override fun onAdClicked(ad: MaxAd) {
        status = ProviderStatus.CLICKED
    }

    /**
     * Expand, collapse and display events leave status unchanged; present sets OPENED itself.
     */
    override fun onAdExpanded(ad: MaxAd) {}

    override fun onAdCollapsed(ad: MaxAd) {}

    override fun onAdDisplayed(ad: MaxAd) {}

}
