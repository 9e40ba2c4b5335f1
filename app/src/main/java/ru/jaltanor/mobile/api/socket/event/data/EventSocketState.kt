/*
 * Lifecycle states of the event socket connection, from Idle through Closing to Closed or Failed.
 */
package ru.jaltanor.mobile.api.socket.event.data

enum class EventSocketState {
    Idle,
    Connecting,
    Connected,
    Closing,
    Closed,
    Failed
}
