package ru.telvolin.analytics.sdk

/**
 * One row of error_events (Room entity). id 0 lets SQLite assign the id on insert.
 */
data class ErrorEventEntity(
    @JvmField val event: EmitterEvent,
    @JvmField val id: Long = 0L,
    @JvmField val attemptNumber: Int = 0,
    @JvmField val isSending: Boolean = false,
)
