/*
 * Session table operations behind SessionRepository. Writes and the bulk delete suspend,
 * single-row lookups return null when no row matches, and the active session can also be observed
 * as a flow.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the session table (implemented by SessionDao).
 */
interface SessionWithRemovedEventDao {
    suspend fun insertSession(session: SessionEntity)

    suspend fun updateSession(session: SessionEntity)

    suspend fun deleteSessions()

    suspend fun getLastSession(): SessionEntity?

    suspend fun getLastActiveSession(): SessionEntity?

    fun observeActiveSession(): Flow<SessionEntity?>

    suspend fun getActiveSessions(): List<SessionEntity>
}
