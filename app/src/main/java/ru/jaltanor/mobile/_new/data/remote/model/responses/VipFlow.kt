/*
 * Holds an integer status together with nullable ttl and duration values.
 */
package ru.jaltanor.mobile._new.data.remote.model.responses

data class VipFlow(
    val status: Int,
    val ttl: Long?,
    val duration: Long?
)
