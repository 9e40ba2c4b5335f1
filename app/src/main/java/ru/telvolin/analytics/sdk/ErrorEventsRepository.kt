/*
 * Converts between StoredEvent and ErrorEventEntity for the error_events DAO. It widens and
 * narrows the attempt count and passes ids straight through.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Stored error events over the error_events DAO.
 */
internal class ErrorEventsRepository(private val dao: ConfigDao) : ErrorEventDao {

    /**
     * The DAO's count may be null, which is read as 0.
     */
    override fun observePendingCount(): Flow<Int> = dao.observePendingCount().map { it ?: 0 }

    /**
     * The Int attemptNumber is widened to the Long retryCount.
     */
    override suspend fun getPendingEvents(): List<StoredEvent> = dao.getPendingEvents().map {
        StoredEvent(event = it.event, id = it.id, retryCount = it.attemptNumber.toLong(), isSending = it.isSending)
    }

    override suspend fun getEventCount(): Int = dao.getEventCount()

    /**
     * mapTo(ArrayList()) is used because the DAO takes an ArrayList.
     */
    override suspend fun insertEventList(events: List<StoredEvent>) =
        dao.insertEventList(events.mapTo(ArrayList()) { it.toEntity() })

    override suspend fun markAsSending(ids: ArrayList<Long>) = dao.markAsSending(ids)

    override suspend fun deleteEventsByIds(ids: ArrayList<Long>) = dao.deleteEventsByIds(ids)

    /**
     * The whole row is rewritten from storedEvent, with only attemptNumber replaced.
     */
    override suspend fun updateAttemptNumber(storedEvent: StoredEvent, attemptNumber: Int) =
        dao.updateEvent(storedEvent.toEntity().copy(attemptNumber = attemptNumber))

    override suspend fun clearEvents() = dao.clearEvents()

    /**
     * retryCount is narrowed with toInt, so a value above Int.MAX_VALUE wraps.
     */
    private fun StoredEvent.toEntity() = ErrorEventEntity(event, id, retryCount.toInt(), isSending)
}
