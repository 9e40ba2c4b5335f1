/*
 * Implements AnalyticsTracker as a no-op: every start, configuration, tracking, authentication and
 * location call returns at once. The only visible effect is a verbose log written when an instance
 * is created.
 */
package ru.telvolin.analytics.sdk

import android.location.Location

import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

internal class EmptyTracker: AnalyticsTracker {

    init {
        Logger.v("o2", "Tracker init, empty controller")
    }

    override fun start() {
    }

    override fun handle(config: LoggerConfig) {
    }

    override fun track(event: Event) {
    }

    override fun track(event: Event2) {
    }

    /**
     * authValue may be null here; like every other argument, it is ignored.
     */
    override fun sendAuthenticationEvent(ssoState: String, authValue: String?) {
    }

    override fun track(eventName: String) {
    }

    override fun track(eventName: String, key: String, value: Any?) {
    }

    override fun track(eventName: String, vararg pair: Pair<String, Any?>) {
    }

    override fun track(eventName: String, map: Map<String, Any?>) {
    }

    override fun setLocation(location: Location?) {
    }

    override fun setLocation(lat: Double?, lng: Double?) {
    }
}
