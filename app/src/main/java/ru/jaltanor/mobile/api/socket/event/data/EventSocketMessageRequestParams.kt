/*
 * Subscribe parameter for the request, defaulting to "android", matching
 * EventSocketChannel.Android's channelName.
 */
package ru.jaltanor.mobile.api.socket.event.data

data class EventSocketMessageRequestParams(
    val subscribe: String = "android"
)
