/*
 * Loads a rewarded ad from the ads SDK with a RewardedLoader and shows it over the provider's
 * activity, copying SDK events onto the inherited status property. load() checks that blockId
 * parses as an integer and that an activity exists. The load callbacks then keep the ad and set
 * LOADED, or they set FAILED. present() shows a LOADED ad and registers this object for its
 * events, which move status through OPENED, CLICKED, REWARDED and CLOSED.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.os.Bundle

import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.ImpressionData
import ru.melrivio.ads.error.AdError
import ru.melrivio.ads.rewarded.Reward
import ru.melrivio.ads.rewarded.RewardedAd
import ru.melrivio.ads.rewarded.RewardedAdEventListener
import ru.melrivio.ads.rewarded.RewardedLoadListener
import ru.melrivio.ads.rewarded.RewardedLoader
import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit

class FsBazarRewardedProvider(
    ad: FsAd?,
    val activity: Activity?,
    place: FsAdPlace?,
    val adUnit: FsAdUnit
) : FsAdProvider(ad, place, adUnit), RewardedAdEventListener {

    override fun getType(): FsAdProvider.ProviderType = FsAdProvider.ProviderType.BazarRewarded

    /**
     * Null for a non-numeric blockId such as "abc". load() then logs and sets FAILED without
     * creating a loader.
     */
    private val placeId = adUnit.blockId.toIntOrNull()

    private var rewardedAd: RewardedAd? = null

    override fun load() {
        val resultLoad = placeId?.let {
            // LOADING is set before the activity check, so a null activity moves status from
            // LOADING to FAILED within the same call.
            status = FsAdProvider.ProviderStatus.LOADING

            val activityLoad = activity?.let {
                RewardedLoader(object : RewardedLoadListener {
                    override fun onAdLoaded(ad: RewardedAd) {
                        this@FsBazarRewardedProvider.rewardedAd = ad
                        status = FsAdProvider.ProviderStatus.LOADED
                    }

                    override fun onAdFailedToLoad(error: AdError) {
                        writeLogError("onAdFailedToLoad", "Error: ${error.message}")
                        status = FsAdProvider.ProviderStatus.FAILED
                    }
                }).run {
                    load(AdRequest.Builder(placeId).build(), it)
                }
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
        // A present() call on an ad that is not LOADED is ignored silently, and status stays as it
        // was.
        if (status != FsAdProvider.ProviderStatus.LOADED)
            return

        val resultPresent = this.activity?.let {
            // A destroyed activity yields false and so FAILED. Status then is no longer LOADED, so
            // another load() is needed before presenting.
            if (it.isDestroyed) return@let false
            status = FsAdProvider.ProviderStatus.OPENING

            rewardedAd?.apply {
                setAdEventListener(this@FsBazarRewardedProvider)
                show(it)
            }
            true
        } ?: false

        if (!resultPresent) {
            status = FsAdProvider.ProviderStatus.FAILED
            writeLogError("Present failed", "activity = null")
        }
    }

    override fun onAdClicked() { status = FsAdProvider.ProviderStatus.CLICKED }

    override fun onAdDismissed() {
        // The reference is cleared so one loaded ad is shown at most once. Another load() is
        // needed to present again.
        rewardedAd = null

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

    /**
     * The content of the reward is not read; the only effect is the change of status to REWARDED.
     */
    override fun onReward(reward: Reward) {
        status = FsAdProvider.ProviderStatus.REWARDED
    }
}
