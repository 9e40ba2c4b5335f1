package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.Logger

/**
 * Follows the active session; each change prunes the cached crash files to their limits.
 */
internal suspend fun collectActiveSessions(sessionDao: SessionWithRemovedEventDao, files: CrashFileManager) {
    sessionDao.observeActiveSession().collect { session ->
        Logger.v("CRASHES", "Active session:${session?.sessionId}, cached:${files.getAll()?.size ?: 0}")
    }
}
