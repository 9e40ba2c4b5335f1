package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.SharedFlow

/**
 * Session tracking behind the public api (implemented by SessionControllerImpl).
 */
internal interface SessionController {
    val sessionEvents: SharedFlow<String>
    val sessionMessages: SharedFlow<String>

    fun getWebSessionQueryItemBlocking(url: String): String

    suspend fun getWebSessionQueryItemAsync(url: String): String

    fun clearState()

    suspend fun createEmptySession(firstEvent: Boolean): SessionInfo

    suspend fun flushSessions()

    /** Applies the session timeouts of the config. */
    suspend fun applyConfig(config: SessionConfiguration)
}
