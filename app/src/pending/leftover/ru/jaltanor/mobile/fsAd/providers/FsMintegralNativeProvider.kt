/*
 * Loads Mintegral native ads with MBNativeHandler and reports their lifecycle through provider
 * status. Init reads the placement and unit ids parsed by the base class and builds the handler
 * with this object as listener. load() starts a request and sets LOADING. SDK callbacks then move
 * status to LOADED, FAILED, CLICKED or CLOSED. present() hands a loaded ad to
 * FsAdActivity.presentNativeAd. mNativeHandle and mCampaign are shared with
 * FsMintegralNativeBannerProvider, which renders into a ViewGroup instead.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBNativeHandler
import com.mbridge.msdk.out.NativeListener
import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdUnit
import timber.log.Timber

open class FsMintegralNativeProvider(ad: FsAd?, context: Context?, activity: Activity?, place: FsAdPlace, unit: FsAdUnit)
    : FsMintegralBaseProvider(ad, place, unit), NativeListener.NativeAdListener {

    /**
     * Null when the ids could not be parsed; unlike the interstitial provider, init does not set
     * FAILED, so the failure shows up when load() is called.
     */
    var mNativeHandle: MBNativeHandler? = null

    /**
     * Holds the first campaign from the latest onAdLoaded, or null when that list was null or
     * empty.
     */
    var mCampaign: Campaign? = null

    init {
        // Copied into locals so the null checks below smart-cast the base class's mutable
        // properties.
        val placementId = this.placementId
        val unitId = this.unitId
        if (placementId != null && unitId != null) {
            // Starts from the SDK's property map for these ids, then adds this provider's request
            // settings.
            val properties = MBNativeHandler.getNativeProperties(placementId, unitId)
            // Один рекламный блок, 720x405, с поддержкой видео
            properties["ad_num"] = 1
            properties["native_video_width"] = 720
            properties["native_video_height"] = 405
            properties["videoSupport"] = true
            mNativeHandle = MBNativeHandler(properties, activity)
            mNativeHandle?.setAdListener(this);
            writeLog("Init success", "PlaceId: $placementId, UnitId: $unitId")
        } else {
            writeLog("Init failed", "Place or unit null. Can't parse unit and block: ${unit.blockId}")
        }
    }

    override fun getType(): ProviderType {
        return ProviderType.MintegralNative
    }

    override fun load() {
        if (mNativeHandle != null) {
            mNativeHandle?.load()
            setStatus(ProviderStatus.LOADING)
        } else {
            setStatus(ProviderStatus.FAILED)
            writeLog("Load failed", "mNativeHandle = null")
        }
    }

    override fun present(activity: FsAdActivity?, params: Bundle?) {
        if (status != ProviderStatus.LOADED) return
        // Both guards return silently without changing status.
        if (mCampaign == null) return

        setStatus(ProviderStatus.OPENING)

        // With a null activity nothing is shown and status stays OPENING.
        activity?.presentNativeAd(place, unit, this, params)
    }

    override fun onAdLoaded(campaigns: List<Campaign>?, template: Int) {
        Timber.d("onAdLoaded")
        // LOADED is set even when no campaign arrived: an empty list leaves mCampaign null, so a
        // later present() returns at its campaign check.
        mCampaign = campaigns?.getOrNull(0)
        setStatus(ProviderStatus.LOADED)
    }

    /**
     * The SDK message is also written to the provider log, which may receive null.
     */
    override fun onAdLoadError(errorMessage: String?) {
        Timber.d("onAdLoadError: $errorMessage")
        setStatus(ProviderStatus.FAILED)
        writeLog("onAdLoadError", errorMessage)
    }

    override fun onAdClick(campaign: Campaign?) {
        Timber.d("onAdClick")
        setStatus(ProviderStatus.CLICKED)
    }

    override fun onAdFramesLoaded(frame: MutableList<Frame>?) {
        Timber.d("onAdFramesLoaded")
        // Этот калбек считаем закрытием рекламы
        setStatus(ProviderStatus.CLOSED)
    }

    /**
     * Impressions are only logged to Timber and do not change status.
     */
    override fun onLoggingImpression(p0: Int) {
        Timber.d("onLoggingImpression")
    }
}
