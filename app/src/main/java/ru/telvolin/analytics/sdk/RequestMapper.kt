/*
 * Maps stored events, and optionally sessions, into one ListMessageRequest. Error batches pass no
 * sessions and so carry an empty session list.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.proto.ListMessageRequest

/**
 * Builds the protobuf batch of stored events (and the sessions sent with them).
 */
internal object RequestMapper {
    fun toListMessageRequest(events: List<StoredEvent>, sessions: List<SessionInfo> = emptyList()) =
        ListMessageRequest(
            messages = events.map { stored ->
                val params = stored.event.eventParams
                // id is the storage row id and eventId is the event's own id. Custom dimensions
                // with null values are dropped and the rest become strings, so {a=1, b=null}
                // becomes {a="1"}.
                ListMessageRequest.Message(
                    id = stored.id,
                    eventId = stored.event.id,
                    timestamp = stored.event.timestamp,
                    eventName = params.eventName,
                    eventType = params.eventType,
                    screenName = params.screenName,
                    errMsg = params.errMsg,
                    params = params.customDimensions
                        .filterValues { it != null }
                        .mapValues { it.value.toString() },
                )
            },
            sessions = sessions.map { ListMessageRequest.Session(it.id, it.startTime) },
        )
}
