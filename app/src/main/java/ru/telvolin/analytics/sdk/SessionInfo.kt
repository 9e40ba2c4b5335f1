package ru.telvolin.analytics.sdk

/**
 * A session as the session logic sees it; SessionRepository maps it to and from SessionEntity.
 */
data class SessionInfo(
    val id: String = "",
    val number: Int = 0,
    val lastActivity: Long = 0L,
    val elapsed: Long = 0L,
    val activity: Boolean = false,
    val eventCounter: Long = 0L,
    val startTime: Long = 0L,
    val fileCounter: Long = 0L,
)
