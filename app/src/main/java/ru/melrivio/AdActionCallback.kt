/*
 * Events an ad controller reports while showing an ad: readiness, failure, impression, display,
 * clicks, close requests, dismissal and tracking URLs.
 */
package ru.melrivio

import ru.melrivio.ads.common.ImpressionData
import ru.melrivio.ads.error.AdError

internal interface AdActionCallback {

    fun onTrackingEvents(events: List<String>)

    fun onAdClicked()

    fun onAdReady()

    fun onAdFailed(adError: AdError)

    fun onAdImpression(impressionData: ImpressionData?)

    fun onAdShown()

    fun onAdCloseRequested()

    fun onAdDismissed()
}
