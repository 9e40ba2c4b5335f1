/*
 * Holds nullable ttl and limit values, both defaulting to zero.
 */
package ru.jaltanor.mobile._new.data.remote.model.responses

data class ViewsTimerResponseCounter(
    val ttl: Long? = 0,
    val limit: Long? = 0
)
