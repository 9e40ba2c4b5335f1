package ru.telvolin.analytics.sdk

/**
 * Row of session_with_removed_event: how many events of a session were removed before sending.
 */
data class SessionCounter(
    val sessionId: String,
    val version: Int = 0,
    val count: Int = 0,
)

/**
 * The removed-events counter under the name SessionStore uses for it.
 */
typealias SessionEvent = SessionCounter
