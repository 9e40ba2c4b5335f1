/*
 * Holds timer and counter ttl values plus a counter limit, each defaulting to zero.
 */
package ru.jaltanor.mobile.models.domain

data class ViewsTimerDomain(
    val timerTtl: Long = 0,
    val counterTtl: Long = 0,
    val counterLimit: Long = 0
)
