/*
 * A loaded rewarded ad that accepts one event listener and is shown over an Activity.
 */
package ru.melrivio.ads.rewarded

import android.app.Activity

interface RewardedAd {
    fun setAdEventListener(listener: RewardedAdEventListener)
    fun show(activity: Activity)
}
