/*
 * Adapts a Yandex rewarded ad to the FsAdProvider contract by turning loader and ad callbacks into
 * status changes that the base class tracks. The constructor prepares a request configuration and
 * a loader only when an activity is given. load() then starts a request, onAdLoaded stores the ad
 * and marks it LOADED, and present() shows it only from that state. Show callbacks move the status
 * through OPENING, OPENED, CLICKED and REWARDED. Dismissal drops the loader and the ad, so a later
 * load() builds a fresh loader.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.os.Bundle

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

class FsYandex6RewardedProvider(ad: FsAd?, private val activity: Activity?, place: FsAdPlace?, unit: FsAdUnit) : FsAdProvider(ad, place, unit), RewardedAdLoadListener, RewardedAdEventListener {

    /**
     * Set only by onAdLoaded and cleared in onAdDismissed; present() shows this instance.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * Stays null when no activity was passed, which makes every load() end in FAILED.
     */
    private var adRequestConfiguration: AdRequestConfiguration? = null
    /**
     * Released in onAdDismissed and rebuilt lazily by the next load().
     */
    private var rewardedAdLoader: RewardedAdLoader? = null

    init {
        if (activity != null) {
            val blockId = unit.blockId
            adRequestConfiguration = AdRequestConfiguration.Builder(blockId).build()
            rewardedAdLoader = RewardedAdLoader(activity).apply {
                setAdLoadListener(this@FsYandex6RewardedProvider)
            }
        }
    }

    override fun getType(): ProviderType {
        return ProviderType.YandexRewarded
    }

    override fun load() {
        adRequestConfiguration?.let {
            setStatus(ProviderStatus.LOADING)
            // The loader is nulled on dismissal, so a second load() on the same provider recreates
            // it here and registers this provider as its listener again.
            if (rewardedAdLoader == null && activity != null) {
                rewardedAdLoader = RewardedAdLoader(activity).apply {
                    setAdLoadListener(this@FsYandex6RewardedProvider)
                }
            }
            rewardedAdLoader?.loadAd(it)
        } ?: run {
            setStatus(ProviderStatus.FAILED)
            writeLogError("Load error", "adRequestConfiguration not initialized")
        }
    }

    override fun present(fsAdActivity: FsAdActivity?, params: Bundle?) {
        // Calls made before onAdLoaded, or after a failure or close, return without changing the
        // status.
        if (status != ProviderStatus.LOADED)
            return
        activity?.let {
            // A destroyed activity skips the show and fails the presentation.
            if (it.isDestroyed) {
                setStatus(ProviderStatus.FAILED)
                writeLogError("Present failed", "activity is destroyed")
            } else {
                setStatus(ProviderStatus.OPENING)
                // The event listener is attached right before show so that onAdShown, onRewarded
                // and onAdDismissed report to this provider.
                rewardedAd?.apply {
                    setAdEventListener(this@FsYandex6RewardedProvider)
                    show(it)
                }
            }
        } ?: run {
            setStatus(ProviderStatus.FAILED)
            writeLogError("Present failed", "activity or rewardedAd = null")
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        this.rewardedAd = ad
        setStatus(ProviderStatus.LOADED)
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        writeLogError("onAdFailedToLoad", "Error: ${adRequestError.code} ${adRequestError.description}")
        setStatus(ProviderStatus.FAILED)
    }

    override fun onAdShown() {
        setStatus(ProviderStatus.OPENED)
    }

    override fun onAdFailedToShow(adError: AdError) {
        writeLogError("onAdFailedToShow", "Error: ${adError.description}")
        setStatus(ProviderStatus.FAILED)
    }

    /**
     * Both listeners are detached and both references dropped before CLOSED is reported. Because
     * the status is no longer LOADED, present() will not run again, and the next load() starts
     * from a new loader.
     */
    override fun onAdDismissed() {
        rewardedAdLoader?.setAdLoadListener(null)
        rewardedAdLoader = null
        rewardedAd?.setAdEventListener(null)
        rewardedAd = null

        setStatus(ProviderStatus.CLOSED)
    }

    override fun onAdClicked() {
        setStatus(ProviderStatus.CLICKED)
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
        setImpressionYandex(impressionData)
    }

    override fun onRewarded(reward: Reward) {
        setStatus(ProviderStatus.REWARDED)
    }

}
