/*
 * Loads a full-screen interstitial from the ads SDK through an InterstitialLoader and shows it
 * over the provider's activity, reporting progress through the inherited status property. load()
 * checks the numeric blockId and the activity, and the loader's callbacks store the ad and set
 * LOADED or FAILED. present() shows only a LOADED ad and reads from params whether the showing
 * should also count as a reward. The event callbacks then move status through OPENED, CLICKED and
 * CLOSED. On dismissal the ad is dropped, so each load() gives at most one showing.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.os.Bundle

import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.ImpressionData
import ru.melrivio.ads.error.AdError
import ru.melrivio.ads.interstitial.InterstitialAd
import ru.melrivio.ads.interstitial.InterstitialAdEventListener
import ru.melrivio.ads.interstitial.InterstitialAdLoadListener
import ru.melrivio.ads.interstitial.InterstitialLoader
import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

class FsBazarInterstitialProvider(
    ad: FsAd?,
    val activity: Activity?,
    place: FsAdPlace?,
    val adUnit: FsAdUnit
) : FsAdProvider(ad, place, adUnit), InterstitialAdEventListener {

    override fun getType(): FsAdProvider.ProviderType = FsAdProvider.ProviderType.BazarInterstitial

    private val placeId: Int? = adUnit.blockId.toIntOrNull()

    private var interstitialAd: InterstitialAd? = null
    private var useAsReward = false

    override fun load() {
        // resultLoad is null only when blockId does not parse as an integer. The activity check
        // runs inside this block and reports its own failure.
        val resultLoad = placeId?.let {
            status = FsAdProvider.ProviderStatus.LOADING

            val activityLoad = activity?.let {
                InterstitialLoader(object : InterstitialAdLoadListener {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        status = FsAdProvider.ProviderStatus.LOADED
                    }

                    override fun onAdFailedToLoad(error: AdError) {
                        writeLogError("onAdFailedToLoad", "Error: ${error.message}")
                        status = FsAdProvider.ProviderStatus.FAILED
                    }
                }).load(AdRequest.Builder(placeId).build(), it)
            }

            if (activityLoad == null) {
                status = FsAdProvider.ProviderStatus.FAILED
                writeLogError("Load error", "activity is null")
            }
        }

        if (resultLoad == null) {
            writeLogError("Load failed", "place id can not be converted to int or is null: received ${adUnit.blockId}")
            status = FsAdProvider.ProviderStatus.FAILED
        }
    }

    override fun present(fsAdActivity: FsAdActivity?, params: Bundle?) {
        // Any status other than LOADED returns without logging and without changing status.
        if (status != FsAdProvider.ProviderStatus.LOADED)
            return

        val resultPresent = this.activity?.let {
            // A destroyed activity makes the block yield false, which the check below turns into
            // FAILED.
            if (it.isDestroyed) return@let false
            // Absent params or a missing key read as false.
            useAsReward = params?.getBoolean("extra_use_as_reward", false) ?: false

            status = FsAdProvider.ProviderStatus.OPENING
            interstitialAd?.apply {
                setAdEventListener(this@FsBazarInterstitialProvider)
                show(it)
            }
            true
        } ?: false

        if (!resultPresent) {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLogError("Present failed", "activity or interstitialAd = null")
        }
    }


    override fun onAdClicked() { status = FsAdProvider.ProviderStatus.CLICKED }

    override fun onAdDismissed() {
        // The listener is detached and the reference dropped, so later present() calls need a
        // fresh load() to get an ad.
        interstitialAd?.setAdEventListener(null)
        interstitialAd = null

        // When params held extra_use_as_reward = true, status passes through REWARDED before it
        // settles at CLOSED.
        if (useAsReward) {
            status = FsAdProvider.ProviderStatus.REWARDED
        }

        status = FsAdProvider.ProviderStatus.CLOSED
    }

    override fun onAdFailed(adError: AdError) {
        writeLogError("onAdFailed", "Error: ${adError.message}")
        status = FsAdProvider.ProviderStatus.FAILED
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
        setImpressionBazar(impressionData)
    }

    override fun onAdShown() {
        status = FsAdProvider.ProviderStatus.OPENED
    }
}
