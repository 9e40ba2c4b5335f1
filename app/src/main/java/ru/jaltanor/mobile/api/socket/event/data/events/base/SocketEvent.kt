/*
 * Wraps a parsed socket event; the defaults describe an Unknown event with an empty payload.
 */
package ru.jaltanor.mobile.api.socket.event.data.events.base

data class SocketEvent(
    val type: SocketEventType = SocketEventType.Unknown,
    val data: SocketEventBase = SocketEventBase(),
    val channels: List<String> = emptyList(),
    val timeMs: Long = 0
)
