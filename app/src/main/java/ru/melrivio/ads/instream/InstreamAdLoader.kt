/*
 * Loads instream ads through AdRequester and reports to InstreamAdLoadListener either a controller
 * over the loaded InstreamAd2 ads or an AdError. A Timer armed in load bounds the wait: either
 * requester callback cancels it, and on expiry it cancels the request and posts a timeout failure
 * on the main thread.
 */
package ru.melrivio.ads.instream

import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

import ru.melrivio.AdRequestData
import ru.melrivio.AdRequester
import ru.melrivio.runOnMainThread
import ru.melrivio.AdsListener
import ru.melrivio.AdsLogger
import ru.melrivio.InstreamAd2
import ru.melrivio.InstreamAdController
import ru.melrivio.TimeConstants
import ru.melrivio.ads.common.AdRequest
import ru.melrivio.ads.common.BaseAd
import ru.melrivio.ads.error.AdError

class InstreamAdLoader(
    private val loadListener: InstreamAdLoadListener
) {
    private val adsLoader = AdRequester(getListener())
    /**
     * Milliseconds; setTimeout overrides the 10-second default for timers armed afterwards.
     */
    private var timeout = 10_000L
    private var timer: Timer? = null

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private fun getListener() : AdsListener {
        return object : AdsListener {
            override fun onAdsFailed(adError: AdError) {
                cancelTimer()
                loadListener.onAdFailedToLoad(adError)
            }

            override fun onAdsLoaded(ads: List<BaseAd>) {
                cancelTimer()
                // Other ad types are dropped, and an empty result is reported as NoAds.
                val instreamAds = ads.filterIsInstance<InstreamAd2>()
                if (instreamAds.isEmpty()){
                    loadListener.onAdFailedToLoad(AdError.NoAds("There are no ads"))
                    return
                }
                val controller = InstreamAdController(LinkedList(instreamAds))
                loadListener.onAdLoaded(controller)
            }
        }
    }

    fun load(request: AdRequest) {
        // A load made while a timer runs reuses that timer, so the deadline counts from the
        // earlier load.
        if (timer == null) {
            val newTimer = Timer()
            timer = newTimer
            newTimer.schedule(object : TimerTask() {
                override fun run() {
                    newTimer.cancel()
                    adsLoader.cancel()
                    runOnMainThread {
                        // Clears the field only if it still holds this timer.
                        if (timer === newTimer) timer = null
                        loadListener.onAdFailedToLoad(AdError.InternalError("Timeout reached"))
                    }
                }
            }, timeout)
        }
        adsLoader.request(AdRequestData(request.placementId, request.adParams))
    }

    fun setTimeout(timeout: Int) {
        // Bounds are in seconds: 5 is stored as 5 * MILLIS_PER_SECOND, while 1 or 31 is only
        // logged and the old value kept.
        if (timeout < 2 || timeout > 30){
            AdsLogger.info("Timeout should be between 2 and 30 seconds")
            return
        }
        this.timeout = timeout * TimeConstants.MILLIS_PER_SECOND
    }

}
