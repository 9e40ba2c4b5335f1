/*
 * Wraps a Mintegral MBBannerView as an FsAdProvider for banner places. The init block creates and
 * sizes the banner from the activity and the inherited placement and unit ids, and load starts a
 * request. The BannerAdListener callbacks then move the shared status field to LOADED, FAILED,
 * CLICKED or CLOSED. present attaches the banner only once status is LOADED. Without an activity
 * or ids no banner is created, so load then marks the provider FAILED.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit
import ru.jaltanor.mobile.utils.LayoutTools

import timber.log.Timber

class FsMintegralBannerProvider(ad: FsAd?,
                                context: Context?,
                                activity: Activity?,
                                place: FsAdPlace,
                                unit: FsAdUnit): FsMintegralBaseProvider(ad, place, unit), BannerAdListener {

    /**
     * Null until init succeeds; load and present both test it before use.
     */
    private var banner: MBBannerView? = null

    init {
        if (activity != null) {

            // Local copies let the null check smart-cast the inherited ids for banner.init.
            val placementId = placementId
            val unitId = unitId

            if (placementId != null && unitId != null) {

                banner = MBBannerView(activity)

                val convertDpToPixel: Int
                val sizeString: BannerSize

                // HEIGHT_50 and any unlisted size use BannerSize(4, 0, 0) with a 60 dp tall
                // layout, while HEIGHT_250 uses BannerSize(2, 0, 0) with 250 dp. Every branch
                // assigns both vals, so they need no initial value.
                when (place.bannerSize) {
                    FsAdPlace.BannerSize.HEIGHT_50 -> {
                        sizeString = BannerSize(4, 0, 0)
                        convertDpToPixel = LayoutTools.convertDpToPixel(60.0f)
                    }
                    FsAdPlace.BannerSize.HEIGHT_250 -> {
                        convertDpToPixel = LayoutTools.convertDpToPixel(250.0f)
                        sizeString = BannerSize(2, 0, 0)
                    }
                    else -> {
                        convertDpToPixel = LayoutTools.convertDpToPixel(60.0f)
                        sizeString = BannerSize(4, 0, 0)
                    }
                }

                // Width fills the parent; only the height follows the place size.
                banner?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, convertDpToPixel)
                // No try block surrounds this setup, so an exception from the SDK propagates out
                // of the constructor.
                banner?.init(sizeString, placementId, unitId)
                banner?.setAllowShowCloseBtn(false)
                banner?.setBannerAdListener(this)

                writeLog("Init success", "PlaceId: $placementId, UnitId: $unitId, Size: ${sizeString.width}x${sizeString.height}")
            } else {
                // The null branches only log; status keeps its starting value and banner stays
                // null.
                writeLog("Init failed", "Place or unit null. Can't parse unit and block: ${unit.blockId}")
            }
        } else {
            writeLog("Init failed", "Place or unit null. Can't parse unit and block: ${unit.blockId}")
        }
    }

    override fun getType(): FsAdProvider.ProviderType {
        return FsAdProvider.ProviderType.MintegralBanner
    }

    override fun load() {
        if (banner != null) {
            status = FsAdProvider.ProviderStatus.LOADING
            // The result arrives later through onLoadSuccessed or onLoadFailed.
            banner?.load()
        } else {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLog("Load failed", "banner = null")
        }
    }

    override fun present(parent: ViewGroup?, params: Bundle?) {
        if (status == FsAdProvider.ProviderStatus.LOADED) {
            if (banner != null && banner?.parent == null) {
                status = FsAdProvider.ProviderStatus.OPENING
                try {
                    parent?.removeAllViews()
                    // Only HEIGHT_50 banners go through wrapAdvView; other sizes are added as the
                    // bare banner view.
                    when (place.bannerSize) {
                        FsAdPlace.BannerSize.HEIGHT_50 -> parent?.addView(wrapAdvView(banner!!))
                        else -> parent?.addView(banner)
                    }
                } catch (e: Exception) {
                    status = FsAdProvider.ProviderStatus.FAILED
                    writeLog("Present failed", "Can't add view")
                    return
                }
                status = FsAdProvider.ProviderStatus.OPENED
            } else {
                // A banner already attached elsewhere is rejected, since a view can have only one
                // parent.
                status = FsAdProvider.ProviderStatus.FAILED
                writeLog("Present failed", "Already has parent")
            }
        } else {
            writeLog("Present failed", "Not loaded")
        }
    }

    override fun onLoadFailed(p0: MBridgeIds?, p1: String?) {
        Timber.d("onLoadFailed: $p1")
        status = FsAdProvider.ProviderStatus.FAILED
        writeLog("onLoadFailed", p1)
    }

    /**
     * Sets LOADED whatever the request id is, so a null id shows only in the log.
     */
    override fun onLoadSuccessed(p0: MBridgeIds?) {
        Timber.d("onLoadSuccessed: ${banner?.requestId}")
        status = FsAdProvider.ProviderStatus.LOADED
        writeLog("onLoadSuccessed", "RequestId = ${banner?.requestId}")
    }

    override fun onLogImpression(p0: MBridgeIds?) {
        Timber.d("onLogImpression")
    }

    /**
     * CLICKED replaces OPENED, so present will not attach the banner again until a new load
     * succeeds.
     */
    override fun onClick(p0: MBridgeIds?) {
        Timber.d("onClick")
        status = FsAdProvider.ProviderStatus.CLICKED
    }

    override fun onLeaveApp(p0: MBridgeIds?) {
        Timber.d("onLeaveApp")
    }

    override fun showFullScreen(p0: MBridgeIds?) {
        Timber.d("showFullScreen")
    }

    override fun closeFullScreen(p0: MBridgeIds?) {
        Timber.d("closeFullScreen")
    }

    /**
     * Marks the provider CLOSED when the SDK reports the banner closed; the other callbacks above
     * only log.
     */
    override fun onCloseBanner(p0: MBridgeIds?) {
        Timber.d("onCloseBanner")
        status = FsAdProvider.ProviderStatus.CLOSED
    }
}
