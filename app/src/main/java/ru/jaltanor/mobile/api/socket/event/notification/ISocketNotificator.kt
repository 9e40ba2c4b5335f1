/*
 * Contract for receiving socket events after they are parsed.
 */
package ru.jaltanor.mobile.api.socket.event.notification

import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEvent

interface ISocketNotificator {
    fun onNewPublication(parsedEvent: SocketEvent)
}
