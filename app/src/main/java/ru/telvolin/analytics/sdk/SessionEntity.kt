package ru.telvolin.analytics.sdk

/**
 * One row of the session table (Room entity; the DAOs read and bind its fields directly).
 * sessionIndex 0 lets SQLite assign the next index on insert.
 */
data class SessionEntity(
    @JvmField val sessionId: String?,
    @JvmField val sessionIndex: Int = 0,
    @JvmField val backgroundTimeStart: Long = 0L,
    @JvmField val backgroundTimeout: Int = 0,
    @JvmField val backgroundCount: Long = 0L,
    @JvmField val isForeground: Boolean = false,
    @JvmField val sessionCountActionForCurrentSession: Long = 0L,
    @JvmField val sessionCountForDevice: Long = 0L,
    @JvmField val eventIndexInSession: Long = 0L,
    @JvmField val isActive: Boolean = false,
    @JvmField val sessionActiveTime: Long = 0L,
    @JvmField val sessionActiveTimeout: Int = 0,
    @JvmField val startTimestamp: Long = 0L,
    @JvmField val lifetime: Int = 0,
)
