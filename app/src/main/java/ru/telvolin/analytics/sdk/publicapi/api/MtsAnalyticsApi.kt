package ru.telvolin.analytics.sdk.publicapi.api

import android.location.Location
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

/**
 * Obtained from MTSAnalytics.getInstance, which returns the api of one shared instance per flowId,
 * so callers passing the same flowId reach the same tracker, and each getInstance call first
 * applies its config through updateConfig. The track overload taking a key sends an empty string,
 * not null, when value is omitted; sendAuthenticationEvent defaults redirectUrl to null.
 */
interface MtsAnalyticsApi {

    /**
     * Methods tracks an event with the [eventName] name.
     */
    fun track(eventName: String)

    /**
     * Method tracks an event with the [eventName] name and attributes from the [map] map.
     */
    fun track(eventName: String, map: Map<String, Any?>)

    /**
     * Method tracks an event with the [eventName] name and attributes from the [pair] pairs
     * (the first value of each pair is the name and the second is the value).
     */
    fun track(eventName: String, vararg pair: Pair<String, Any?>)

    /**
     * Method tracks an event with the [eventName] name and one attribute with the [key] key
     * and the [value] value.
     */
    fun track(eventName: String, key: String, value: Any? = "")

    /**
     * Methods tracks an [event].
     */
    @Deprecated("Please use: fun track(event: Event2)")
    fun track(event: Event)

    /**
     * Methods tracks an [event].
     */
    fun track(event: Event2)

    /**
     * Method sets the [location].
     */
    fun setLocation(location: Location)

    /**
     * Method sets the location by [latitude] and [longitude].
     */
    fun setLocation(latitude: Double?, longitude: Double?)

    /**
     * Method chages the settings of the already create instance of the tracker.
     */
    @Deprecated("Please use: fun updateConfig(config: MtsAnalyticsConfig2)")
    fun updateConfig(config: MtsAnalyticsConfig)

    /**
     * Method chages the settings of the already create instance of the tracker.
     */
    fun updateConfig(config: MtsAnalyticsConfig2)

    /**
     * Returns the web session query item for the [url], blocking the calling thread.
     */
    @Throws(InterruptedException::class)
    fun getWebSessionQueryItemBlocking(url: String): String?

    /**
     * Returns the web session query item for the [url].
     */
    suspend fun getWebSessionQueryItemAsync(url: String): String?

    /**
     * Tracks an 'authentication' event for the [ssoState] state and additional [redirectUrl] parameter.
     */
    fun sendAuthenticationEvent(ssoState: String, redirectUrl: String? = null)

}
