/*
 * Holds a single nullable ttl value that defaults to zero.
 */
package ru.jaltanor.mobile._new.data.remote.model.responses

data class ViewsTimerResponseTimer(
    val ttl: Long? = 0
)
