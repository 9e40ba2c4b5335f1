/*
 * Receives events of a rewarded ad once it is shown, from impression and click through dismissal,
 * plus any failure and the granted Reward.
 */
package ru.melrivio.ads.rewarded

import ru.melrivio.ads.common.ImpressionData
import ru.melrivio.ads.error.AdError

interface RewardedAdEventListener {
    fun onAdImpression(impressionData: ImpressionData?)
    fun onAdClicked()

    fun onAdShown()
    fun onAdFailed(adError: AdError)
    fun onAdDismissed()
    fun onReward(reward: Reward)
}
