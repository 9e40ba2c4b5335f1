/*
 * Shows an interstitial NativeAdItem by building an InterstitialAdController, storing it as the
 * hook of the ActivityHolder resolved from the SDK, and then starting AdActivity. The controller
 * reports back through an AdActionCallback that forwards events to the optional listener. That
 * callback also sends click, impression and load events for the item's events through SingleAd
 * helpers. Once the ad is dismissed the item is cleared, so later show calls do nothing.
 */
package ru.melrivio

import android.app.Activity
import android.content.Intent
import com.safedk.android.utils.Logger
import ru.melrivio.ads.common.AdActivity
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.ImpressionData
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.ads.error.AdError
import ru.melrivio.ads.interstitial.InterstitialAd
import ru.melrivio.ads.interstitial.InterstitialAdEventListener

internal class InterstitialAdImpl(info: Info, interstitialAd: NativeAdItem) :
    SingleAd(info),
    InterstitialAd {
    private var ad: NativeAdItem?
    private var listener: InterstitialAdEventListener? = null

    init {
        ad = interstitialAd
    }

    override fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    override fun show(activity: Activity) {
        // After onAdDismissed clears the item, show returns here without starting anything.
        val adItem = this.ad ?: return
        val intent =
            Intent(activity, AdActivity::class.java)
        val activityHolder: ActivityHolder = Ads2.getSdk().resolveReified<ActivityHolder>()
        val controller =
            InterstitialAdController(
                adItem,
                object : AdActionCallback {
                    override fun onAdClicked() {
                        listener?.onAdClicked()
                        sendActionEvent(adItem.events, EventType.CLICK)
                    }

                    override fun onTrackingEvents(events: List<String>) {
                        sendAdEvent(events)
                    }

                    override fun onAdReady() {}

                    // A close request only sends the close event; dismissal is reported separately
                    // through onAdDismissed.
                    override fun onAdCloseRequested() {
                        sendCloseEvent()
                    }

                    override fun onAdDismissed() {
                        this@InterstitialAdImpl.ad = null
                        listener?.onAdDismissed()
                    }

                    override fun onAdFailed(adError: AdError) {
                        listener?.onAdFailed(adError)
                    }

                    override fun onAdImpression(impressionData: ImpressionData?) {
                        listener?.onAdImpression(impressionData)
                        sendActionEvent(adItem.events, EventType.IMPRESSION)
                    }

                    override fun onAdShown() {
                        listener?.onAdShown()
                        sendActionEvent(adItem.events, EventType.LOAD)
                    }
                }
            )
        // The hook is assigned before startActivity, so the controller is in place before
        // AdActivity is launched; a later show replaces it.
        activityHolder.hook = controller
        startActivityLogged(
            activity,
            intent
        )
    }

    private fun startActivityLogged(
        activity: Activity,
        intent: Intent?
    ) {
        // Logs the startActivity call before the null check and the launch.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
        if (intent == null) {
            return
        }
        activity.startActivity(intent)
    }
}
