package ru.telvolin.analytics.sdk

/**
 * An event kept in storage until it is sent: its row id (0 before insert), how many sends failed,
 * whether a send is running and when it started.
 */
data class StoredEvent(
    val event: EmitterEvent,
    val id: Long = 0L,
    val retryCount: Long = 0L,
    val isSending: Boolean = false,
    val sendTime: Long = 0L,
)
