/*
 * Sealed event socket channel type; its Android object carries the name "android".
 */
package ru.jaltanor.mobile.api.socket.event.data

sealed class EventSocketChannel(
    val channelName: String
) {
    object Android : EventSocketChannel(
        channelName = "android"
    )
}
