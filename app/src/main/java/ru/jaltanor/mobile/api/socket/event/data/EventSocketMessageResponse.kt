/*
 * Open base for incoming socket messages; body, controller and method default to empty strings.
 */
package ru.jaltanor.mobile.api.socket.event.data

open class EventSocketMessageResponse(
    val body: String = "",
    val controller: String = "",
    val method: String = ""
)
