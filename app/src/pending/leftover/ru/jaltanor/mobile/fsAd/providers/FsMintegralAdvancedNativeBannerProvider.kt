/*
 * Wraps a Mintegral advanced native ad handler as an FsAdProvider that shows a banner-sized native
 * view. The init block builds and configures the handler from the activity and the placement and
 * unit ids. load starts a request whose outcome arrives through the NativeAdvancedAdListener
 * callbacks, and those callbacks move the shared status field. present attaches the ad view only
 * after status has reached LOADED. Without an activity or ids the handler stays null, so a later
 * load marks the provider FAILED.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.mbridge.msdk.out.MBMultiStateEnum
import com.mbridge.msdk.out.MBNativeAdvancedHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.NativeAdvancedAdListener

import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit
import ru.jaltanor.mobile.utils.LayoutTools

import timber.log.Timber

class FsMintegralAdvancedNativeBannerProvider(ad: FsAd?,
                                      context: Context?,
                                      activity: Activity?,
                                      place: FsAdPlace,
                                      unit: FsAdUnit): FsMintegralBaseProvider(ad, place, unit), NativeAdvancedAdListener {

    private var mbNativeAdvancedHandler: MBNativeAdvancedHandler? = null
    private var mAdvancedNativeView: ViewGroup? = null
    /**
     * Set only when the constructor receives a non-null activity.
     */
    private var activity: Activity? = null

    init {
        // Here activity is the constructor parameter, which shadows the field of the same name.
        if (activity != null) {
            this.activity = activity
            // Local copies of the inherited ids let the null check smart-cast them for the handler
            // constructor.
            val placementId = placementId
            val unitId = unitId
            if (placementId != null && unitId != null) {
                try {
                    // Pixel sizes for the native view: HEIGHT_50 and any other size give 320x50
                    // dp, and HEIGHT_250 gives 300x250 dp, each converted with LayoutTools.
                    val size = when (place.bannerSize) {
                        FsAdPlace.BannerSize.HEIGHT_50 -> Pair(LayoutTools.convertDpToPixel(320.0f), LayoutTools.convertDpToPixel(50.0f))
                        FsAdPlace.BannerSize.HEIGHT_250 -> Pair(LayoutTools.convertDpToPixel(300.0f), LayoutTools.convertDpToPixel(250.0f))
                        else -> Pair(LayoutTools.convertDpToPixel(320.0f), LayoutTools.convertDpToPixel(50.0f))
                    }
                    mbNativeAdvancedHandler = MBNativeAdvancedHandler(activity, placementId, unitId)
                    mbNativeAdvancedHandler?.setNativeViewSize(size.first, size.second)
                    mbNativeAdvancedHandler?.setCloseButtonState(MBMultiStateEnum.negative)
                    mbNativeAdvancedHandler?.setPlayMuteState(1)
                    mbNativeAdvancedHandler?.autoLoopPlay(3)
                    // The ad view group is fetched once here and reused by every present call.
                    mAdvancedNativeView = mbNativeAdvancedHandler?.getAdViewGroup()
                    mbNativeAdvancedHandler?.setAdListener(this)
                    writeLog("Init success", "PlaceId: $placementId, UnitId: $unitId")
                } catch (e: Exception) {
                    e.printStackTrace()
                    status = FsAdProvider.ProviderStatus.FAILED
                    writeLog("Init failed", e.localizedMessage)
                }

            } else {
                writeLog("Init failed", "Place or unit null. Can't parse unit and block: ${unit.blockId}")
            }
        } else {
            writeLog("Init failed", "Place or unit null. Can't parse unit and block: ${unit.blockId}")
        }
    }

    /**
     * Status stays LOADING until onLoadSuccessed or onLoadFailed fires.
     */
    override fun load() {
        if (mbNativeAdvancedHandler != null) {
            status = FsAdProvider.ProviderStatus.LOADING
            mbNativeAdvancedHandler?.load()
        } else {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLog("Load failed", "mNativeHandle = null")
        }
    }

    override fun present(parent: ViewGroup?, params: Bundle?) {
        if (status == FsAdProvider.ProviderStatus.LOADED) {
            // A view can have only one parent, so an ad view already attached elsewhere is
            // rejected here rather than letting addView throw.
            if (mAdvancedNativeView != null && mAdvancedNativeView?.parent == null) {
                status = FsAdProvider.ProviderStatus.OPENING
                try {
                    mbNativeAdvancedHandler?.onResume()
                    parent?.removeAllViews()
                    parent?.addView(wrapAdvView(mAdvancedNativeView!!))
                } catch (e: Exception) {
                    status = FsAdProvider.ProviderStatus.FAILED
                    writeLog("Present failed", "Can't add view")
                    return
                }
                status = FsAdProvider.ProviderStatus.OPENED
            } else {
                status = FsAdProvider.ProviderStatus.FAILED
                writeLog("Present failed", "Already has parent")
            }
        } else {
            // A present call before loading only logs and does not change status.
            writeLog("Present failed", "Not loaded")
        }
    }

    override fun getType(): FsAdProvider.ProviderType {
        return FsAdProvider.ProviderType.MintegralNativeBanner
    }

    override fun release() {
        super.release()
        status = FsAdProvider.ProviderStatus.CLOSED
        mbNativeAdvancedHandler?.release()
    }


    override fun onLoadFailed(p0: MBridgeIds?, p1: String?) {
        Timber.d("onLoadFailed: $p1")
        status = FsAdProvider.ProviderStatus.FAILED
        writeLog("onLoadFailed", p1)
    }

    override fun onLoadSuccessed(p0: MBridgeIds?) {
        val reqId = mbNativeAdvancedHandler?.requestId
        Timber.d("$this onLoadSuccessed: $reqId")

        // Both branches set LOADED; a blank request id only changes the log entry, so present
        // still works without it.
        when {
            reqId.isNullOrBlank() -> {
                writeLog("onLoadFailed (NO ID)", "Request success, but requestId is empty")
                status = FsAdProvider.ProviderStatus.LOADED
            }
            else -> {
                writeLog("onLoadSuccessed", "RequestId = ${mbNativeAdvancedHandler?.requestId}")
                status = FsAdProvider.ProviderStatus.LOADED
            }
        }
    }

    /**
     * The impression, leave-app and full-screen callbacks only log and leave status unchanged.
     */
    override fun onLogImpression(p0: MBridgeIds?) {
        Timber.d("onLogImpression")
    }

    /**
     * CLICKED replaces OPENED, so a later present call fails the LOADED check.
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

    override fun onClose(p0: MBridgeIds?) {
        Timber.d("onClose")
        status = FsAdProvider.ProviderStatus.CLOSED
    }
}
