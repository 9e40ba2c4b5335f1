/*
 * Reports ad events two ways: raw tracking URLs go through an EventUrlSender taken from the SDK,
 * and named actions go to AnalyticsManager. flushEvents ties the two together. It reads one event
 * list from Events by reflection, sends its URLs with the ad number from Info, and then tracks the
 * matching analytics action. Finally it sets that list to null on the Events object.
 */
package ru.melrivio

import java.util.Locale
import ru.melrivio.ads.common.EventType
import ru.melrivio.ads.common.Info
import ru.melrivio.data.entity.Events

internal class AdEventTracker {

    /**
     * Resolved once, when the tracker is constructed, so Ads2.getSdk must already be able to
     * supply an EventUrlSender at that point.
     */
    private val api: EventUrlSender = Ads2.getSdk().resolveReified<EventUrlSender>()

    fun sendEvents(events: List<String>, adNumber: Int? = null) {
        api.exec(events, adNumber)
    }

    fun sendEvent(eventType: EventType, info: Info) {
        val name = when (eventType) {
            EventType.CLICK -> "click"
            // Impressions are reported under the action name "show", not "impression".
            EventType.IMPRESSION -> "show"
            EventType.LOAD -> "load"
        }
        AnalyticsManager.track(
            AnalyticsEvent.AdActionEvent(
                action = name,
                adType = info.adType,
                mediator = info.source,
                info = info.extra,
                id = info.id,
                bid = info.bid
            )
        )
    }

    fun sendCloseEvent(info: Info) {
        AnalyticsManager.track(
            AnalyticsEvent.AdCloseEvent(
                adType = info.adType,
                mediator = info.source,
                info = info.extra,
                id = info.id,
                bid = info.bid
            )
        )
    }

    fun flushEvents(
        events: Events,
        eventType: EventType,
        info: Info
    ) {
        // Builds accessor names from the enum name. For example, CLICK becomes "click" and then
        // "Click", giving getClick and setClick. Locale.ENGLISH keeps the title-casing independent
        // of the device locale. If Events lacks the accessor, getDeclaredMethod throws
        // NoSuchMethodException.
        val eventName = eventType.name
            .lowercase()
            .replaceFirstChar { it.titlecase(Locale.ENGLISH) }
        val getMethodName = "get$eventName"
        val setMethodName = "set$eventName"
        val getter = events.javaClass.getDeclaredMethod(getMethodName)

        // A null or non-list value ends the call before anything is sent. Non-string entries are
        // dropped by the filter below.
        val eventsToFlush = getter.invoke(events) as? List<*> ?: return

        sendEvents(eventsToFlush.filterIsInstance<String>(), info.adNumber)
        sendEvent(eventType, info)

        // Runs only after both sends, and clears this event type's list by passing null to its
        // setter.
        Events::class.java
            .getDeclaredMethod(setMethodName, List::class.java)
            .invoke(events, null)
    }
}
