/*
 * Wraps the Mintegral reward-video handler as an FsAd provider and maps its callbacks onto the
 * shared provider status. Construction creates the handler from the base class's placement and
 * unit ids. load() sets LOADING, onVideoLoadSuccess sets LOADED, and present() shows the video
 * only from LOADED with a ready handler. Unlike the interstitial provider, every close with a
 * complete view counts as a reward, with no bundle flag involved.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.mbridge.msdk.MBridgeConstans
import com.mbridge.msdk.out.MBRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

import timber.log.Timber

class FsMintegralRewardedProvider(
        private val ad: FsAd,
        private val context: Context,
        private val activity: Activity,
        place: FsAdPlace,
        unit: FsAdUnit) : FsMintegralBaseProvider(ad, place, unit), RewardVideoListener {

    private var mbHandler: MBRewardVideoHandler? = null

    /**
     * The handler exists only when both ids resolve; if either is missing, mbHandler stays null
     * and load() and present() mark the provider FAILED.
     */
    init {
        placementId?.let { place ->
            unitId?.let { unit ->
                val params: MutableMap<String, String> = HashMap()
                params[MBridgeConstans.PLACEMENT_ID] = place
                params["unit_id"] = unit
                mbHandler = MBRewardVideoHandler(activity, place, unit)
                mbHandler?.setRewardVideoListener(this)
                mbHandler?.playVideoMute(1)
                writeLog("Init success", "PlaceId: $place, UnitId: $unit")
            }
        } ?: writeLog("Init failed", "Place or unit null. Can't parse unit and block: ${unit.blockId}")
    }

    /**
     * A null handler fails immediately instead of leaving the status at its previous value.
     */
    override fun load() {
        mbHandler?.let {
            status = FsAdProvider.ProviderStatus.LOADING
            it.load()
        } ?: run {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLog("Load failed", "mbhandler = null")
        }
    }

    /**
     * The params bundle is ignored here, because the reward decision depends only on the SDK's
     * complete-view flag.
     */
    override fun present(activity: FsAdActivity?, params: Bundle?) {
        if (status != FsAdProvider.ProviderStatus.LOADED) {
            return
        }

        // not ready. just return
        if (mbHandler?.isReady?.not() == true) {
            return
        }

        status = FsAdProvider.ProviderStatus.OPENING
        mbHandler?.show() ?: run {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLog("Present failed", "mbhandler = null")
        }
    }

    override fun getType() = FsAdProvider.ProviderType.MintegralRewarded

    override fun onAdShow(p0: MBridgeIds?) {
        Timber.d("onAdShow")
        status = FsAdProvider.ProviderStatus.OPENED
    }

    override fun onVideoLoadSuccess(p0: MBridgeIds?) {
        Timber.d("onVideoLoadSuccess")
        // This is the only callback that sets LOADED, and present() requires LOADED.
        status = FsAdProvider.ProviderStatus.LOADED
    }

    /**
     * Only logs, so present() stays blocked until onVideoLoadSuccess fires.
     */
    override fun onLoadSuccess(p0: MBridgeIds?) {
        Timber.d("onLoadSuccess")
    }

    override fun onVideoComplete(p0: MBridgeIds?) {
        Timber.d("onVideoComplete")
    }

    override fun onEndcardShow(p0: MBridgeIds?) {
        Timber.d("onEndcardShow")
    }

    override fun onAdClose(p0: MBridgeIds?, p1: RewardInfo?) {
        Timber.d("onAdClose. Complete = ${p1?.isCompleteView}")
        // A null RewardInfo or an incomplete view skips REWARDED; either way, the final assignment
        // is CLOSED.
        if (p1?.isCompleteView == true) {
            status = FsAdProvider.ProviderStatus.REWARDED
        }
        status = FsAdProvider.ProviderStatus.CLOSED
    }

    override fun onVideoLoadFail(p0: MBridgeIds?, message: String?) {
        Timber.d("onVideoLoadFail")
        status = FsAdProvider.ProviderStatus.FAILED
        writeLog("onVideoLoadFail", message)
    }

    override fun onShowFail(p0: MBridgeIds?, message: String?) {
        Timber.d("onShowFail")
        status = FsAdProvider.ProviderStatus.FAILED
        writeLog("onShowFail", message)
    }

    override fun onVideoAdClicked(p0: MBridgeIds?) {
        Timber.d("onVideoAdClicked")
        // CLICKED replaces OPENED while the ad is still on screen; onAdClose later overwrites it
        // with CLOSED.
        status = FsAdProvider.ProviderStatus.CLICKED
    }
}
