/*
 * Wraps a Vungle rewarded ad as an FsAdProvider. load() waits for the Vungle SDK to finish
 * initializing by re-posting itself on the current thread's looper every 500 ms. Once the SDK is
 * ready, it creates a RewardedAd that reports to this provider and starts loading it. The listener
 * callbacks write the shared status field. present() plays the ad only when status is LOADED and
 * the SDK reports it playable; any other case sets FAILED and logs the reason.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.vungle.ads.AdConfig
import com.vungle.ads.BaseAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.RewardedAdListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError

import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

class FsVungle7RewardProvider(
    private val activity: Activity?,
    ad: FsAd?, place: FsAdPlace?, unit: FsAdUnit
) : FsAdProvider(ad, place, unit), RewardedAdListener {
    /**
     * Counts the delayed reload attempts made while the SDK is uninitialized; it is incremented
     * inside the posted callback and is not reset in this class.
     */
    private var retryCount = 0
    private val MAX_RETRY = 5

    private var rewardedAd: RewardedAd? = null
    override fun load() {
        if (activity == null) {
            status = ProviderStatus.FAILED
            writeLogError("Load error", "Activity is null")
            return
        }
        if (!VungleAds.isInitialized()) {
            // At most MAX_RETRY delayed attempts are made. The fifth callback raises retryCount to
            // 5, and the next check then sets FAILED, about 5 × 500 = 2500 ms after the first
            // call.
            if (retryCount < MAX_RETRY) {
                val looper = Looper.myLooper()

                // With no looper on this thread nothing is scheduled and status keeps its previous
                // value; only the error is logged.
                if (looper != null) Handler(looper).postDelayed(
                    {
                        writeLogError("Load error", "Not initialized: retry ${++retryCount}")
                        load()
                    }, 500
                ) else {
                    writeLogError("Load error", "Looper is null")
                }

            } else {
                writeLogError("Load error", "Not initialized after $MAX_RETRY retry")
                status = ProviderStatus.FAILED
            }
            return
        }
        status = ProviderStatus.LOADING
        val config = AdConfig().apply {
            adOrientation = 0
        }
        // Each successful load() creates a new RewardedAd and replaces the previous reference.
        rewardedAd = RewardedAd(activity, unit.blockId, config).apply {
            adListener = this@FsVungle7RewardProvider
            load(null)
        }
    }

    override fun getType(): ProviderType = ProviderType.VungleRewarded

    // RewardedAdListener
    override fun onAdLoaded(baseAd: BaseAd) {
        status = ProviderStatus.LOADED
    }

    override fun onAdStart(baseAd: BaseAd) {
        status = ProviderStatus.OPENED
    }

    override fun onAdImpression(baseAd: BaseAd) {}
    override fun onAdEnd(baseAd: BaseAd) {
        status = ProviderStatus.CLOSED
    }

    override fun onAdClicked(baseAd: BaseAd) {
        status = ProviderStatus.CLICKED
    }

    override fun onAdLeftApplication(baseAd: BaseAd) {}
    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
        status = ProviderStatus.FAILED
        writeLogError("Ad failed to load", adError.errorMessage)
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
        status = ProviderStatus.FAILED
        writeLogError("Ad failed to play", adError.errorMessage)
    }

    override fun onAdRewarded(baseAd: BaseAd) {
        status = ProviderStatus.REWARDED
    }

    override fun present(activity: FsAdActivity?, params: Bundle?) {
        if (status != ProviderStatus.LOADED) {
            status = ProviderStatus.FAILED
            writeLogError("Present failed", "Status != LOADED")
            return
        }
        // A null rewardedAd also fails this check, because null is not true.
        if (rewardedAd?.canPlayAd() != true) {
            status = ProviderStatus.FAILED
            writeLogError("Present failed", "canPlayAd = false")
            return
        }
        status = ProviderStatus.OPENING
        rewardedAd?.play(null)
    }

}
