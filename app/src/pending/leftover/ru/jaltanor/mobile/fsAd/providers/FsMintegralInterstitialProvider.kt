/*
 * Shows Mintegral interstitial ads through MBInterstitialHandler. Init parses blockId into
 * placement and unit ids and builds the handler, or marks the provider FAILED at construction
 * time. load() preloads the ad and sets LOADING. present() shows it only from LOADED status, after
 * reading a reward flag from its params. The SDK listener callbacks are all routed to this object.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.mbridge.msdk.MBridgeConstans
import com.mbridge.msdk.out.InterstitialListener
import com.mbridge.msdk.out.MBInterstitialHandler
import com.mbridge.msdk.out.MBridgeIds
import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

@Deprecated("Added, but not used. Not working")
class FsMintegralInterstitialProvider(private val ad : FsAd, private val context: Context, private val activity: Activity, place: FsAdPlace, unit: FsAdUnit)
    : FsAdProvider(ad, place, unit), InterstitialListener {

    /**
     * Stays null when blockId could not be parsed; load() and present() both check it before use.
     */
    private var mbHandler: MBInterstitialHandler? = null

    /**
     * Set in present() from the "extra_use_as_reward" bundle key, defaulting to false.
     */
    private var useAsReward : Boolean = false

    init {
        // Same "placement/unit" split as FsMintegralBaseProvider, repeated here because this class
        // extends FsAdProvider directly.
        val placementId: String? = unit.blockId?.split("/")?.getOrNull(0)
        val unitId: String? = unit.blockId?.split("/")?.getOrNull(1)
        if (placementId != null && unitId != null) {
            val map = HashMap<String, Any>()
            map[MBridgeConstans.PLACEMENT_ID] = placementId
            map["unit_id"] = unitId

            // The handler is bound to the constructor's activity, not to the FsAdActivity later
            // passed to present().
            mbHandler = MBInterstitialHandler(activity, map)
            mbHandler?.setInterstitialListener(this)
        } else {
            writeLog("Init failed", "Place or unit null. Can't parse unit and block: ${unit.blockId}")
            setStatus(ProviderStatus.FAILED)
        }
    }

    override fun getType(): ProviderType {
        return ProviderType.MintegralInterstitial
    }

    override fun load() {
        if (mbHandler != null) {
            mbHandler?.preload()
            setStatus(ProviderStatus.LOADING)
        } else {
            setStatus(ProviderStatus.FAILED)
            writeLog("Load failed", "mbhandler = null")
        }
    }

    override fun present(activity: FsAdActivity?, params: Bundle?) {
        // Any status other than LOADED makes this a no-op, e.g. a second call made while already
        // OPENING.
        if (status != ProviderStatus.LOADED) return

        // With null params, useAsReward keeps whatever value an earlier call left.
        params?.let { useAsReward = it.getBoolean("extra_use_as_reward", false) }

        // OPENING is set before the handler check, so a missing handler gives OPENING followed by
        // FAILED.
        setStatus(ProviderStatus.OPENING)
        if (mbHandler != null) {
            mbHandler?.show()
        } else {
            setStatus(ProviderStatus.FAILED)
            writeLog("Present failed", "mbhandler = null")
        }
    }

    override fun onInterstitialLoadSuccess(p0: MBridgeIds?) {

    }

    override fun onInterstitialLoadFail(p0: MBridgeIds?, errorMessage: String?) {
        
    }

    override fun onInterstitialAdClick(p0: MBridgeIds?) {
        TODO("Not yet implemented")
    }

    override fun onInterstitialClosed(p0: MBridgeIds?) {

    }

    override fun onInterstitialShowFail(p0: MBridgeIds?, errorMessage: String?) {

    }

    override fun onInterstitialShowSuccess(p0: MBridgeIds?) {
        
    }
}
