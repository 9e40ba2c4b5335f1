/*
 * Every track overload ends as one EmitterEvent passed to save. The name-based overloads funnel
 * into the map form, which wraps the attributes in an Event2.CustomEvent. save adds the last
 * location set, then launches a coroutine that inserts the event into the events repository and
 * hands it to the storage. The location field is shared between the setLocation calls and save.
 */
package ru.telvolin.analytics.sdk

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.EventMapper.toTrackerEvent
import ru.telvolin.analytics.sdk.logger.Logger
import ru.telvolin.analytics.sdk.publicapi.event.Event
import ru.telvolin.analytics.sdk.publicapi.event2.Event2

/**
 * The tracker of the app's main process: every tracked event is mapped to an EmitterEvent, stored
 * (in call order) until the emitter sends it, and handed to the storage. A location set through
 * setLocation is added to the events tracked after it ("latitude", "longitude").
 */
internal class AnalyticsTrackerImpl(
    private val eventsRepository: ErrorEventDao3,
    private val storage: TrackerStorage,
    dispatchers: AnalyticsDispatchers,
) : AnalyticsTracker {

    /**
     * limitedParallelism(1) lets only one save coroutine run at a time. SupervisorJob keeps a
     * failing save from cancelling the scope, so later saves still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.background().limitedParallelism(1))

    /**
     * Volatile, so a location set on one thread is seen by saves called from another thread. Null
     * means no coordinates are added.
     */
    @Volatile
    private var location: Pair<Double, Double>? = null

    override fun start() {
        Logger.v(TAG, "Tracker start")
    }

    /**
     * Logger's level and delegate are shared, so this config applies to all SDK logging, not only
     * to this tracker.
     */
    override fun handle(config: LoggerConfig) {
        Logger.level = config.logLevel
        Logger.delegate = config.loggerDelegate
    }

    override fun track(eventName: String) = track(eventName, emptyMap())

    override fun track(eventName: String, key: String, value: Any?) = track(eventName, mapOf(key to value))

    /**
     * mapOf keeps the last pair of a duplicated key, e.g. ("a" to 1, "a" to 2) tracks a=2.
     */
    override fun track(eventName: String, vararg pairs: Pair<String, Any?>) = track(eventName, mapOf(*pairs))

    override fun track(eventName: String, attributes: Map<String, Any?>) =
        track(Event2.CustomEvent(eventName = eventName, customDimensions = attributes))

    override fun track(event: Event) = save(event.toEventWrapper())

    override fun track(event: Event2) = save(event.toTrackerEvent())

    /**
     * sendAuthenticationEvent("x", null) tracks "authentication" with only ssoState; redirectUrl
     * is added just when authValue is non-null.
     */
    override fun sendAuthenticationEvent(ssoState: String, authValue: String?) {
        val params = HashMap<String, Any?>()
        params["ssoState"] = ssoState
        authValue?.let { params["redirectUrl"] = it }
        track("authentication", params)
    }

    override fun setLocation(location: Location?) {
        this.location = location?.let { it.latitude to it.longitude }
    }

    /**
     * Both coordinates are needed: (55.7, null) clears the location instead of keeping a half
     * pair.
     */
    override fun setLocation(latitude: Double?, longitude: Double?) {
        location = if (latitude != null && longitude != null) latitude to longitude else null
    }

    private fun save(event: EmitterEvent) {
        // The location is read once, so a concurrent setLocation cannot mix old and new
        // coordinates. Map plus puts the right side last, so the location keys overwrite custom
        // dimensions named "latitude" or "longitude".
        val withLocation = location?.let { (latitude, longitude) ->
            event.copy(
                eventParams = event.eventParams.copy(
                    customDimensions = event.eventParams.customDimensions + mapOf("latitude" to latitude, "longitude" to longitude)
                )
            )
        } ?: event
        scope.launch {
            Logger.v(TAG, "Track:${withLocation.eventParams.eventName}")
            // The event is inserted before process runs.
            eventsRepository.insertEventList(listOf(StoredEvent(withLocation)))
            storage.process(withLocation)
        }
    }

    private companion object {
        const val TAG = "TRACKER"
    }
}
