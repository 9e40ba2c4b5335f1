package ru.telvolin.analytics.sdk

/**
 * The single row of session_config (Room entity): the session timeouts, in seconds.
 */
data class SessionConfigEntity(
    @JvmField val id: Int = 0,
    @JvmField val backgroundTimeout: Int,
    @JvmField val activeTimeout: Int,
    @JvmField val lifetime: Int,
)
