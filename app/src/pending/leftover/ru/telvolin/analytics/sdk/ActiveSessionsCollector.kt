package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Class for close all active sessions.
 */
class ActiveSessionsCollector(
    private val sessionManager: SessionManager
) {

    /**
     * Collect active session and close if session active
     */
    suspend fun collect() {
        val activeSessionId = sessionManager.getActiveSessions()
        Logger.v("SESSION", "Session active count:" + activeSessionId.size +", $activeSessionId")

        // Each id is re-checked, so closeSession runs only for sessions still reported active.
        activeSessionId.forEach { sessionId ->
            if (sessionManager.isSessionActive(sessionId)) {
                sessionManager.closeSession(sessionId)
            }
        }
    }
}
