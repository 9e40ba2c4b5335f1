/*
 * Groups an optional timer and an optional counter, either of which may be null.
 */
package ru.jaltanor.mobile._new.data.remote.model.responses

data class ViewsTimerResponse(
    val timer: ViewsTimerResponseTimer?,
    val counter: ViewsTimerResponseCounter?
)
