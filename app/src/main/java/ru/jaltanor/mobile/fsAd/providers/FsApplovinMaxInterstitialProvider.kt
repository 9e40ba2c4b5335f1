/*
 * Shows an AppLovin MAX interstitial for one ad unit and reports progress only by writing the
 * inherited status field. The constructor builds the SDK ad from the unit's blockId, or marks the
 * provider FAILED at once. Callers run load() first; the SDK's onAdLoaded callback must then set
 * LOADED before present() will show anything. The listener callbacks below drive every later
 * status change, and present() passes a reward flag to onAdHidden through useAsReward.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

/**
 * Wraps one MaxInterstitialAd and listens to it itself, so status follows the SDK callbacks:
 * LOADING, LOADED, OPENING, OPENED, then CLOSED or FAILED.
 */
class FsApplovinMaxInterstitialProvider(activity: Activity?,
                                        ad: FsAd,
                                        place: FsAdPlace,
                                        unit: FsAdUnit?) : FsApplovinMaxBaseProvider(ad, place, unit), MaxAdListener {

    /**
     * Stays null when construction fails, so load() and present() cannot reach the SDK.
     */
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Written only by present() and read only in onAdHidden.
     */
    private var useAsReward: Boolean = false

    init {
        if (activity != null && unit != null && unit.blockId != null) {
            interstitialAd = MaxInterstitialAd(unit.blockId, activity)
            interstitialAd?.setListener(this)
            // This class declares only MaxAdListener, so the revenue listener interface comes from
            // the base provider.
            interstitialAd?.setRevenueListener(this)
        } else {
            val message = "Activity null OR Unit value error. ${unit?.blockId}"
            writeLog("Init failed", message)
            // A provider that starts FAILED never reaches LOADED, because load() also fails while
            // interstitialAd is null.
            status = FsAdProvider.ProviderStatus.FAILED
        }
    }

    override fun load() {
        // loadAd() returns Unit, so the let branch runs whenever interstitialAd exists. The
        // fallback runs only when init left it null.
        interstitialAd?.loadAd()?.let {
            status = FsAdProvider.ProviderStatus.LOADING
        } ?: kotlin.run {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLog("Load failed", "interstitialAd = null")
        }
    }

    override fun getType(): FsAdProvider.ProviderType {
        return FsAdProvider.ProviderType.AppLovinMaxInterstitial
    }

    override fun present(activity: FsAdActivity?, params: Bundle?) {
        // Only a LOADED ad can be shown. A repeat call while OPENING or OPENED is logged and
        // ignored.
        if (status != FsAdProvider.ProviderStatus.LOADED) {
            writeLog("Present failed", "Status != LOADED")
            return
        }
        params?.let {
            // With null params, useAsReward keeps the value from the previous present call.
            useAsReward = it.getBoolean("extra_use_as_reward", false)
        }
        // LOADED can still meet isReady false here. Status is then left at LOADED, so a later
        // present call can try again.
        if (interstitialAd != null && interstitialAd?.isReady == true) {
            status = FsAdProvider.ProviderStatus.OPENING
            interstitialAd?.showAd(unit.placementId)
        } else {
            writeLog("Present failed", "isReady = false or ad is null")
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        status = FsAdProvider.ProviderStatus.LOADED
    }

    override fun onAdDisplayed(ad: MaxAd) {
        status = FsAdProvider.ProviderStatus.OPENED
    }

    override fun onAdHidden(ad: MaxAd) {
        if (useAsReward) status = FsAdProvider.ProviderStatus.REWARDED
        status = FsAdProvider.ProviderStatus.CLOSED
    }

    override fun onAdClicked(ad: MaxAd) {
        // Overwrites OPENED, so while the ad is on screen status can read CLICKED until onAdHidden
        // sets CLOSED.
        status = FsAdProvider.ProviderStatus.CLICKED
    }

    /**
     * unitId is the SDK's id for the block that failed, and it is passed through to the log.
     */
    override fun onAdLoadFailed(unitId: String, error: MaxError) {
        status = FsAdProvider.ProviderStatus.FAILED
        writeMaxErrorLog("onAdLoadFailed", unitId, error)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        status = FsAdProvider.ProviderStatus.FAILED
        val code = error.code
        val message = error.message
        val mediatedNetworkErrorMessage = error.mediatedNetworkErrorMessage
        // For example, code -1 with message "x" gives three lines: "Code: -1", "Message: x" and
        // "MediationMessage: null" when there is no network message.
        val errorMessage = "Code: $code\nMessage: $message\nMediationMessage: $mediatedNetworkErrorMessage"
        writeLog("onAdDisplayFailed", errorMessage)
    }

    override fun getLogTitlePrefix(): String {
        return "ApplovinInter"
    }
}
