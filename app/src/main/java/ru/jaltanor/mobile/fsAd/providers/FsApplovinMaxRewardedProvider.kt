/*
 * Wraps an AppLovin MAX rewarded ad in the app's provider model and turns SDK callbacks into
 * ProviderStatus values on the inherited status property. The constructor gets the ad for the
 * unit's blockId and registers this object as its listener. If that fails, the provider starts out
 * FAILED and can never load. Callers call load(), wait for LOADED, and then call present(), which
 * shows the ad. The listener callbacks then move status to OPENED, CLICKED, REWARDED, CLOSED or
 * FAILED as the SDK reports each event.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.os.Bundle

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

class FsApplovinMaxRewardedProvider(
    activity: Activity?,
    ad: FsAd?,
    place: FsAdPlace?,
    unit: FsAdUnit?
) : FsApplovinMaxBaseProvider(ad, place, unit), MaxRewardedAdListener {

    override fun getLogTitlePrefix(): String = "ApplovinReward"

    private var maxRewardedAd: MaxRewardedAd? = null

    init {
        // result is true only when unit, activity, blockId and the instance from getInstance are
        // all non-null. A null blockId makes let yield null, so the comparison gives false.
        val result = if ((unit != null) && (activity != null)) {
            unit.blockId?.let { adUnitId ->
                maxRewardedAd = MaxRewardedAd.getInstance(adUnitId, activity)?.apply {
                    setListener(this@FsApplovinMaxRewardedProvider)
                    // The revenue listener is this object too, so revenue events go to code
                    // inherited from FsApplovinMaxBaseProvider.
                    setRevenueListener(this@FsApplovinMaxRewardedProvider)
                }
                maxRewardedAd
            } != null
        } else false

        if (!result) {
            writeLog("Init failed", "Activity null OR Unit value error. ${unit?.blockId}")
            status = FsAdProvider.ProviderStatus.FAILED
        }
    }

    override fun getType() = FsAdProvider.ProviderType.AppLovinMaxRewarded

    override fun load() {
        // Only a provider whose constructor obtained an ad can start loading; otherwise status
        // goes straight to FAILED.
        val result = if (maxRewardedAd != null) {
            maxRewardedAd?.loadAd()
            status = FsAdProvider.ProviderStatus.LOADING
            true
        } else false

        if (!result) {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLog("Load failed", "interstitialAd = null")
        }
    }

    override fun present(activity: FsAdActivity?, params: Bundle?) {
        if (status != FsAdProvider.ProviderStatus.LOADED) {
            writeLog("Present failed", "Status != LOADED")
            return
        }

        // A LOADED status is not enough on its own: isReady must also be true. If it is not,
        // status stays LOADED, so present() can be called again later.
        if ((maxRewardedAd?.isReady == true) && maxRewardedAd != null) {
            status = FsAdProvider.ProviderStatus.OPENING
            maxRewardedAd?.showAd(unit.placementId)
        } else {
            writeLog("Present failed", "isReady = false or ad is null")
        }
    }

    override fun onAdLoaded(ad: MaxAd) { status = FsAdProvider.ProviderStatus.LOADED }

    override fun onAdDisplayed(ad: MaxAd) { status = FsAdProvider.ProviderStatus.OPENED }

    override fun onAdHidden(ad: MaxAd) { status = FsAdProvider.ProviderStatus.CLOSED }

    override fun onAdClicked(ad: MaxAd) { status = FsAdProvider.ProviderStatus.CLICKED }

    /**
     * Any load failure, whatever the error code, ends in FAILED, and the unit id and error are
     * logged.
     */
    override fun onAdLoadFailed(unitId: String, error: MaxError) {
        status = FsAdProvider.ProviderStatus.FAILED
        writeMaxErrorLog("onAdLoadFailed", unitId, error)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        status = FsAdProvider.ProviderStatus.FAILED
        // Code, message and the mediated network's message each go on their own line of the log
        // entry.
        val errorDescription = error.run {
            "Code: ${this.code}\nMessage: $message\nMediationMessage: ${this.mediatedNetworkErrorMessage}"
        }
        writeLog("onAdDisplayFailed", errorDescription)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        status = FsAdProvider.ProviderStatus.REWARDED
    }
}
