/*
 * Callback interface through which each received SocketEvent reaches a listener.
 */
package ru.jaltanor.mobile.api.socket.event

import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEvent

interface EventSocketListener {
    fun onEventReceived(event: SocketEvent)
}
