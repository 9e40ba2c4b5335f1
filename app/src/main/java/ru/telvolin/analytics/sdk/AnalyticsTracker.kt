package ru.telvolin.analytics.sdk

import android.location.Location
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

/**
 * Tracking entry point. track accepts a bare name, a name with key and value, a map, pairs, or
 * Event and Event2 objects.
 */
interface AnalyticsTracker {

    fun handle(config: LoggerConfig)

    fun sendAuthenticationEvent(ssoState: String, authValue: String?)

    fun setLocation(location: Location?)

    fun setLocation(latitude: Double?, longitude: Double?)

    fun start()

    fun track(eventName: String)

    fun track(eventName: String, key: String, value: Any?)

    fun track(eventName: String, attributes: Map<String, Any?>)

    fun track(eventName: String, vararg pairs: Pair<String, Any?>)

    fun track(event: Event)

    fun track(event: Event2)
}
