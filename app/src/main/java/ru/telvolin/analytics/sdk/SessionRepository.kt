/*
 * Adapts the session DAOs to SessionStore. Sessions go through SessionWithRemovedEventDao with
 * conversion between SessionEntity and SessionInfo, the timeouts go through SessionConfigStore,
 * and removed-event counters go through SessionCounterStore.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Sessions over the session, session_config and session_with_removed_event DAOs.
 */
internal class SessionRepository(
    private val sessionDao: SessionWithRemovedEventDao,
    private val configStore: SessionConfigStore,
    private val counterStore: SessionCounterStore,
) : SessionStore {

    /**
     * Null rows are skipped. SessionConfiguration takes activeTimeout before backgroundTimeout, so
     * this argument order has to follow its constructor.
     */
    override fun observeSessionConfig(): Flow<SessionConfiguration> = configStore.observeConfig()
        .filterNotNull()
        .map { SessionConfiguration(it.activeTimeout, it.backgroundTimeout, it.lifetime, it.id.toLong()) }

    override suspend fun getSession(): SessionInfo? = sessionDao.getLastActiveSession()?.toInfo()

    override suspend fun getActiveSessions(): List<SessionInfo> = sessionDao.getActiveSessions().map { it.toInfo() }

    override suspend fun getSessionEvents(): List<SessionEvent> = counterStore.loadAll()

    override suspend fun getLastSession(): SessionInfo? = sessionDao.getLastSession()?.toInfo()

    override suspend fun insertSession(sessionInfo: SessionInfo) = sessionDao.insertSession(sessionInfo.toEntity())

    override suspend fun updateSession(sessionInfo: SessionInfo) = sessionDao.updateSession(sessionInfo.toEntity())

    /**
     * The counters are handed to the counter store's saveAll.
     */
    override suspend fun removeEvents(events: List<SessionEvent>) = counterStore.saveAll(events)

    override suspend fun clearSessions() = sessionDao.deleteSessions()

    override suspend fun updateSessionConfig(sessionConfig: SessionConfiguration) = configStore.saveConfig(
        SessionConfigEntity(
            id = sessionConfig.id.toInt(),
            backgroundTimeout = sessionConfig.backgroundTimeout,
            activeTimeout = sessionConfig.activeTimeout,
            lifetime = sessionConfig.lifetime,
        )
    )

    /**
     * The removed-event counts of the sent sessions reached the server with them, so they are
     * taken off the stored counters.
     */
    override suspend fun confirmSessions(sessions: List<SessionInfo>) {
        // The id set also collapses repeated sessions, and counters for sessions outside the list
        // are left out of the call.
        val ids = sessions.map { it.id }.toSet()
        removeEvents(getSessionEvents().filter { it.sessionId in ids })
    }

    /**
     * A null sessionId becomes an empty id. Fields that SessionInfo has no counterpart for, such
     * as backgroundTimeout and lifetime, are dropped.
     */
    private fun SessionEntity.toInfo() = SessionInfo(
        id = sessionId ?: "",
        number = sessionIndex,
        lastActivity = backgroundTimeStart,
        elapsed = sessionActiveTime,
        activity = isActive,
        eventCounter = eventIndexInSession,
        startTime = startTimestamp,
        fileCounter = sessionCountForDevice,
    )

    /**
     * Fields that SessionInfo lacks take SessionEntity's defaults, for example backgroundTimeout
     * 0, isForeground false and lifetime 0, so the entity handed to insert or update carries those
     * values.
     */
    private fun SessionInfo.toEntity() = SessionEntity(
        sessionId = id,
        sessionIndex = number,
        backgroundTimeStart = lastActivity,
        sessionActiveTime = elapsed,
        isActive = activity,
        eventIndexInSession = eventCounter,
        startTimestamp = startTime,
        sessionCountForDevice = fileCounter,
    )
}
