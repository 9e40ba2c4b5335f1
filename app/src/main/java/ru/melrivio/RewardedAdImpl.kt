/*
 * Shows a rewarded ad by placing a RewardedAdController on the shared ActivityHolder and then
 * starting AdActivity. The controller's callbacks are passed on to the app's listener and, for
 * impression, click and shown, also sent as tracking events from the item's events. The listener
 * is read when each callback fires, so one set after show still receives later events. Dismissal
 * clears the stored item, so any later call to show does nothing.
 */
package ru.melrivio

import android.app.Activity
import android.content.Intent
import ru.melrivio.ads.common.AdActivity
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.ImpressionData
import ru.melrivio.ads.common.Info
import ru.melrivio.ads.common.SingleAd
import ru.melrivio.ads.error.AdError
import ru.melrivio.ads.rewarded.Reward
import ru.melrivio.ads.rewarded.RewardedAd
import ru.melrivio.ads.rewarded.RewardedAdEventListener

/**
 * Реализация интерфейса [RewardedAd]
 */
internal class RewardedAdImpl(info: Info, rewardedAd: NativeAdItem?) : SingleAd(info), RewardedAd {

    private companion object {
        /**
         * Every reward carries this fixed type, since no other type is derived from the ad.
         */
        const val defaultRewardType = "default"
    }

    private var eventListener: RewardedAdEventListener? = null
    /**
     * Set to null in onAdDismissed, after which show returns at once.
     */
    private var rewardedAd: NativeAdItem? = rewardedAd

    override fun setAdEventListener(listener: RewardedAdEventListener) {
        this.eventListener = listener
    }

    override fun show(activity: Activity) {
        // The local copy keeps the callbacks working on this item after onAdDismissed clears the
        // field.
        val rewardedAdCopy = rewardedAd ?: return

        val rewardedAdIntent = Intent(activity, AdActivity::class.java)

        val activityHolder = Ads2.getSdk().resolveReified<ActivityHolder>()
        // The hook is set before startActivity below, so it is already in place when AdActivity is
        // launched.
        activityHolder.hook = RewardedAdController(rewardedAdCopy, object : AdActionCallback {
            override fun onAdImpression(impressionData: ImpressionData?) {
                eventListener?.onAdImpression(impressionData)
                sendActionEvent(rewardedAdCopy.events, EventType.IMPRESSION)
            }

            override fun onAdClicked() {
                eventListener?.onAdClicked()
                sendActionEvent(rewardedAdCopy.events, EventType.CLICK)
            }

            override fun onAdCloseRequested() {
                sendCloseEvent()
            }

            override fun onAdShown() {
                eventListener?.onAdShown()
                // Being shown is reported with the LOAD event type.
                sendActionEvent(rewardedAdCopy.events, EventType.LOAD)
            }

            override fun onAdDismissed() {
                // Clearing the item makes the ad single-use.
                rewardedAd = null
                eventListener?.onAdDismissed()
            }

            override fun onTrackingEvents(events: List<String>) {
                sendAdEvent(events)
            }

            override fun onAdReady() {
                // A reward is granted each time the controller reports that the ad is ready.
                val reward = Reward(defaultRewardType)
                eventListener?.onReward(reward)
            }

            override fun onAdFailed(adError: AdError) {
                eventListener?.onAdFailed(adError)
            }
        })
        activity.startActivity(rewardedAdIntent)
    }
}
