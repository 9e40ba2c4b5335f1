package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow

/**
 * Only observeSessionConfig returns directly, as a Flow. Every other method suspends.
 */
interface SessionStore {

     fun observeSessionConfig(): Flow<SessionConfiguration>

     suspend fun getSession(): SessionInfo?

     suspend fun getActiveSessions(): List<SessionInfo>

     suspend fun getSessionEvents(): List<SessionEvent>

     suspend fun getLastSession(): SessionInfo?

     suspend fun insertSession(sessionInfo: SessionInfo)

     suspend fun updateSession(sessionInfo: SessionInfo)

     /**
      * Takes the SessionEvent objects themselves rather than ids.
      */
     suspend fun removeEvents(events: List<SessionEvent>)

     suspend fun clearSessions()

     suspend fun updateSessionConfig(sessionConfig: SessionConfiguration)

     /** The [sessions] reached the server with a sent batch. */
     suspend fun confirmSessions(sessions: List<SessionInfo>)
}
