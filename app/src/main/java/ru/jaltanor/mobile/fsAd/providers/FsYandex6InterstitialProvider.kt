/*
 * Wraps a Yandex Mobile Ads interstitial as an FsAdProvider that can also report a reward. When an
 * activity is given, the constructor prepares a request configuration with AdFox targeting and a
 * loader. load() hands the configuration to the loader, and onAdLoaded keeps the returned
 * InterstitialAd. present() attaches this provider as the ad's event listener and shows the ad on
 * the stored activity. onAdDismissed drops both the loader and the ad, so each show needs a new
 * load(), which rebuilds the loader.
 */
package ru.jaltanor.mobile.fsAd.providers

import android.app.Activity
import android.os.Bundle

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

import ru.jaltanor.mobile.fsAd.FsAd
import ru.jaltanor.mobile.fsAd.FsAdActivity
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.FsAdProvider
import ru.jaltanor.mobile.fsAd.FsAdUnit
import ru.jaltanor.mobile.fsAd.providers.yandex.AdFoxTarget

class FsYandex6InterstitialProvider(
    ad: FsAd?, activity: Activity?, place: FsAdPlace?, unit: FsAdUnit
) : FsAdProvider(ad, place, unit),
    InterstitialAdLoadListener,
    InterstitialAdEventListener {

    private var interstitialAd: InterstitialAd? = null
    /**
     * Set from the present() bundle on each show and read when the ad is dismissed.
     */
    private var useAsReward = false
    /**
     * This is the constructor's activity, used both to build loaders and to show the ad; the
     * FsAdActivity passed to present() is not read.
     */
    private val activity: Activity?
    private var adRequestConfiguration: AdRequestConfiguration? = null
    private var interstitialAdLoader: InterstitialAdLoader? = null

    init {
        this.activity = activity
        if (activity != null) {
            // Built only when an activity is given, so a provider created without one fails every
            // load().
            adRequestConfiguration =
                AdRequestConfiguration.Builder(unit.blockId)
                    .setParameters(AdFoxTarget.getParams(unit))
                    .build()

            interstitialAdLoader = InterstitialAdLoader(activity).apply {
                setAdLoadListener(this@FsYandex6InterstitialProvider)
            }
        }
    }

    /**
     * LOADING is set before the loader check. A loader cleared by onAdDismissed is built again.
     */
    override fun load() {
        val configuration = adRequestConfiguration
        if (configuration != null) {
            status = ProviderStatus.LOADING
            // Only a missing loader is rebuilt; an existing one is reused with its listener still
            // set.
            if (interstitialAdLoader == null && activity != null) {
                interstitialAdLoader = InterstitialAdLoader(activity).apply {
                    setAdLoadListener(this@FsYandex6InterstitialProvider)
                }
            }
            val loader = interstitialAdLoader
            if (loader != null) {
                // The result arrives later through onAdLoaded or onAdFailedToLoad on this
                // provider.
                loader.loadAd(configuration)
                return
            }
        }

        status = ProviderStatus.FAILED
        writeLogError("Load error", "adRequestConfiguration not initialized")
    }

    /**
     * Only a LOADED ad is shown; other states return with no change. With a destroyed activity
     * nothing is shown and status becomes FAILED.
     */
    override fun present(fsAdActivity: FsAdActivity?, params: Bundle?) {
        if (status != ProviderStatus.LOADED) {
            return
        }

        if (activity != null) {
            if (activity.isDestroyed) {
                status = ProviderStatus.FAILED
                writeLogError("Present failed", "activity is destroyed")
            } else {
                // Defaults to false when the key or the bundle is missing.
                useAsReward = params?.getBoolean("extra_use_as_reward", false) ?: false

                status = ProviderStatus.OPENING
                // The event listener is attached only here, so shown, dismissed, clicked and
                // impression callbacks reach this provider only after present().
                interstitialAd?.setAdEventListener(this)
                // If interstitialAd is null, nothing is shown and status stays OPENING.
                interstitialAd?.show(activity)
            }
        } else {
            status = ProviderStatus.FAILED
            writeLogError("Present failed", "activity or rewardedAd = null")
        }
    }

    override fun getType(): ProviderType = ProviderType.YandexRewarded

    override fun onAdLoaded(ad: InterstitialAd) {
        interstitialAd = ad
        status = ProviderStatus.LOADED
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        writeLogError("onAdFailedToLoad", "Error: " + adRequestError.code + " " + adRequestError.description)
        status = ProviderStatus.FAILED
    }

    override fun onAdShown() {
        status = ProviderStatus.OPENED
    }

    override fun onAdFailedToShow(adError: AdError) {
        writeLogError("onAdFailedToShow", "Error: ${adError.description}")
        status = ProviderStatus.FAILED
    }

    /**
     * Releases both listeners and both references. A later load() builds a new loader.
     */
    override fun onAdDismissed() {
        // Listeners are cleared before the references are dropped, so the released loader and ad
        // no longer call into this provider.
        interstitialAdLoader?.setAdLoadListener(null)
        interstitialAdLoader = null
        interstitialAd?.setAdEventListener(null)
        interstitialAd = null
        // A show flagged by extra_use_as_reward sets REWARDED and then CLOSED, so the value left
        // in status afterwards is CLOSED.
        if (useAsReward) {
            status = ProviderStatus.REWARDED
        }
        status = ProviderStatus.CLOSED
    }

    override fun onAdClicked() {
        status = ProviderStatus.CLICKED
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
        setImpressionYandex(impressionData)
    }

}
