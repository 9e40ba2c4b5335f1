/*
 * Wraps the Mintegral new-interstitial handler as an FsAd provider and turns its SDK callbacks
 * into the shared provider status. The constructor builds the handler from the base class's
 * placement and unit ids. load() sets LOADING, onResourceLoadSuccess sets LOADED, and only then
 * will present() show the ad. Display callbacks then move the status through OPENED, CLICKED and
 * CLOSED, while load or show errors set FAILED. A bundle passed to present() can ask for a fully
 * watched close to count as a reward.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.mbridge.msdk.MBridgeConstans
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

import timber.log.Timber

class FsMintegralNewlInterstitialProvider(
        private val ad: FsAd,
        private val context: Context,
        private val activity: Activity,
        place: FsAdPlace,
        unit: FsAdUnit) : FsMintegralBaseProvider(ad, place, unit), NewInterstitialListener {

    private var mbHandler: MBNewInterstitialHandler? = null
    /**
     * Set from the present() bundle; when params is null, the value from an earlier present() is
     * kept.
     */
    private var useAsReward = false

    /**
     * The handler is built only when both ids are present; otherwise mbHandler stays null, so
     * load() and present() fall into their FAILED branches.
     */
    init {
        placementId?.let { place ->
            unitId?.let { unit ->
                val params: MutableMap<String, String> = HashMap()
                params[MBridgeConstans.PLACEMENT_ID] = place
                params["unit_id"] = unit
                mbHandler = MBNewInterstitialHandler(activity, place, unit)
                mbHandler?.setInterstitialVideoListener(this)
                mbHandler?.playVideoMute(1)
                writeLog("Init success", "PlaceId: $place, UnitId: $unit")
            }
        } ?: writeLog("Init failed", "Place or unit null. Can't parse unit and block: ${unit.blockId}")
    }

    override fun load() {
        mbHandler?.let {
            // LOADING is set before calling the SDK so a synchronous callback can overwrite it
            // with LOADED or FAILED.
            status = FsAdProvider.ProviderStatus.LOADING
            it.load()
        } ?: run {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLog("Load failed", "mbhandler = null")
        }
    }

    override fun present(activity: FsAdActivity?, params: Bundle?) {
        if (status != FsAdProvider.ProviderStatus.LOADED) {
            return
        }

        // not ready. just return
        if (mbHandler?.isReady?.not() == true) {
            return
        }

        if (params != null) {
            // A bundle without extra_use_as_reward resets the flag to false.
            useAsReward = params.getBoolean("extra_use_as_reward", false)
        }

        status = FsAdProvider.ProviderStatus.OPENING
        // If the handler is null, show() is skipped and the elvis branch replaces OPENING with
        // FAILED.
        mbHandler?.show() ?: run {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLog("Present failed", "mbhandler = null")
        }
    }

    override fun getType() = FsAdProvider.ProviderType.MintegralInterstitial

    override fun onLoadCampaignSuccess(p0: MBridgeIds?) {
        Timber.d("onLoadCampaignSuccess")
    }

    override fun onAdShow(p0: MBridgeIds?) {
        Timber.d("onAdShow")
        status = FsAdProvider.ProviderStatus.OPENED
    }

    override fun onResourceLoadSuccess(p0: MBridgeIds?) {
        Timber.d("onResourceLoadSuccess")
        // LOADED comes only from this callback; onLoadCampaignSuccess just logs, so present()
        // stays blocked until this fires.
        status = FsAdProvider.ProviderStatus.LOADED
    }

    override fun onVideoComplete(p0: MBridgeIds?) {
        Timber.d("onVideoComplete")
    }

    override fun onAdClose(p0: MBridgeIds?, p1: RewardInfo?) {
        Timber.d("onAdClose")
        // A close counts as a reward only when the bundle asked for it and the SDK reports a
        // complete view; REWARDED is assigned just before CLOSED, so the last assignment is always
        // CLOSED.
        if (useAsReward && p1?.isCompleteView == true) {
            status = FsAdProvider.ProviderStatus.REWARDED
        }
        status = FsAdProvider.ProviderStatus.CLOSED
    }

    override fun onShowFail(p0: MBridgeIds?, message: String?) {
        Timber.d("onShowFail")
        status = FsAdProvider.ProviderStatus.FAILED
        writeLog("onShowFail", message)
    }

    override fun onResourceLoadFail(p0: MBridgeIds?, message: String?) {
        Timber.d("onResourceLoadFail: $message")
        status = FsAdProvider.ProviderStatus.FAILED
        writeLog("onResourceLoadFail", message)
    }

    override fun onAdClicked(p0: MBridgeIds?) {
        Timber.d("onAdClicked")
        status = FsAdProvider.ProviderStatus.CLICKED
    }

    override fun onAdCloseWithNIReward(p0: MBridgeIds?, p1: RewardInfo?) {
        Timber.d("onAdCloseWithNIReward")
    }

    override fun onEndcardShow(p0: MBridgeIds?) {
        Timber.d("onEndcardShow")
    }
}
