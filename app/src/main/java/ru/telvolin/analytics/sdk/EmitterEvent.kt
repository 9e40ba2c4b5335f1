package ru.telvolin.analytics.sdk

import java.util.UUID

/**
 * One event as the tracker hands it to storage: its params, a unique id and the time it was made
 * (epoch milliseconds).
 */
data class EmitterEvent(
    val eventParams: EventParams,
    val id: String = UUID.randomUUID().toString(),
    val timestamp: Long = System.currentTimeMillis(),
)
