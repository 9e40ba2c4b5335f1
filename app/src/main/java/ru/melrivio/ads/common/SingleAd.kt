/*
 * Ad base that reports tracking events through its own AdEventTracker, passing its Info or its
 * adNumber with each call.
 */
package ru.melrivio.ads.common

import ru.melrivio.AdEventTracker
import ru.melrivio.data.entity.Events

internal open class SingleAd(info: Info) : BaseAd(info) {
    private val eventSender = AdEventTracker()

    fun sendActionEvent(events: Events, eventType: EventType) =
        eventSender.flushEvents(events, eventType, info)

    internal fun sendActionEvent(eventType: EventType) =
        eventSender.sendEvent(eventType, info)

    internal fun sendAdEvent(events: List<String>) {
        eventSender.sendEvents(events, info.adNumber)
    }

    fun sendCloseEvent() {
        eventSender.sendCloseEvent(info)
    }

    fun updateBid(bid: String?) {
        // A null bid leaves info.bid unchanged.
        bid ?: return
        info.bid = bid
    }
}
