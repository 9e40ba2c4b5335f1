package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.emitter.model.IdleTimeout

/**
 * Emitter settings as the emitter uses them: how many events may be stored, the send interval, and
 * the first and the longest wait before a failed send is retried (milliseconds).
 */
data class EmitterConfig(
    val eventStorageLimit: Int = 6000,
    val idleTimeout: IdleTimeout = IdleTimeout.HIGH,
    val sendRetryTimeout: Long = 30_000L,
    val maxSendRetryTimeout: Long = 7_200_000L,
)
