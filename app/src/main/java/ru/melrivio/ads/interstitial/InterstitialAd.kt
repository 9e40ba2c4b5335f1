package ru.melrivio.ads.interstitial

import android.app.Activity

/**
 * Returned by InterstitialLoader only after a successful load.
 */
interface InterstitialAd {

    /**
     * To set listener that receives ad's event
     * @param listener Ad's event to be set
     */
    fun setAdEventListener(listener: InterstitialAdEventListener?)

    /**
     * Shows interstitial ad
     * @param activity Current activity
     */
    fun show(activity: Activity)

}
