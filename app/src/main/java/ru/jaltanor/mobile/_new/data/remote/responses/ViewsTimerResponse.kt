/*
 * Payload of getViewsTimer holding a single ttl value, zero by default.
 */
package ru.jaltanor.mobile._new.data.remote.responses

data class ViewsTimerResponse(
    val ttl: Long = 0
)
