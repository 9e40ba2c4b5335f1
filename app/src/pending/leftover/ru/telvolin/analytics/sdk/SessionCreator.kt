/*
 * Builds a new SessionInfo from the holder's last stored session, configuration counters, activity
 * flag and time source. The last session is read asynchronously in the given scope while a new id
 * is generated, then awaited. The store is invoked before return, and the session always starts
 * active.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import ru.telvolin.analytics.sdk.logger.Logger

class SessionCreator(private val holder: SessionManager) {
    suspend fun create(scope: CoroutineScope): SessionInfo {
        Logger.d(TAG, "Session create new")

        val lastSession = scope.async { holder.sessionStore.readLast() }
        val generateSession = SessionIdGenerator.generate()
        val sessionNumber = holder.config.sessionNumber
        // elapsed continues from the last stored session: a last elapsed of 4 gives 5, and no
        // stored session gives 1.
        val elapsedTime = (lastSession.await()?.elapsed ?: 0L) + 1
        val lastEventProcessing = holder.activeFlag.get()
        val counter = holder.config.counter
        val firstTs = holder.timeSource.now()
        val fileCounter = holder.config.fileCounter
        val appSession = SessionInfo(
            id = generateSession,
            number = sessionNumber,
            lastActivity = lastEventProcessing,
            elapsed = elapsedTime,
            activity = true,
            eventCounter = counter,
            startTime = firstTs,
            fileCounter = fileCounter
        )

        holder.sessionStore.store()

        return appSession
    }

    private companion object {
        private const val TAG = "SESSION"
    }

}
