/*
 * Stands in for a SessionController but tracks no sessions. Both flows never emit. The query item
 * lookups return an empty string. createEmptySession hands back a default SessionInfo, and the
 * clear, flush and config calls do nothing.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Empty session controller that performs no session tracking
 */
internal class SessionControllerImpl : SessionController {

    init {
        Logger.v(SessionControllerImpl::class.java.simpleName, "Session init, empty controller")
    }

    /**
     * Each MutableSharedFlow is created inline and only its read-only view is kept. No reference
     * to the source remains, so nothing can ever emit to collectors.
     */
    override val sessionEvents: SharedFlow<String> = MutableSharedFlow<String>().asSharedFlow()
    override val sessionMessages: SharedFlow<String> = MutableSharedFlow<String>().asSharedFlow()

    override fun getWebSessionQueryItemBlocking(url: String): String = ""

    override suspend fun getWebSessionQueryItemAsync(url: String): String = ""

    override fun clearState() {
    }

    override suspend fun createEmptySession(firstEvent: Boolean): SessionInfo {
        return SessionInfo()
    }

    override suspend fun flushSessions() {
    }

    override suspend fun applyConfig(config: SessionConfiguration) {
    }
}
