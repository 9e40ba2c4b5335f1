/*
 * Subscribe request message: defaults give controller "webnotify", method "subscribe" and default
 * params.
 */
package ru.jaltanor.mobile.api.socket.event.data

data class EventSocketMessageRequest(
    val controller: String = "webnotify",
    val method: String = "subscribe",
    val params: EventSocketMessageRequestParams = EventSocketMessageRequestParams()
)
