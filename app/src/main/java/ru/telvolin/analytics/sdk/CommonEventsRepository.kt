/*
 * Converts between StoredEvent and CommonEventEntity for the common_events DAO. State updates are
 * re-inserts of the whole event, and deletes pass entities built from ids only.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow

/**
 * Stored events over the common_events DAO.
 */
internal class CommonEventsRepository(private val dao: EventDao) : ErrorEventDao3 {

    override suspend fun deleteAllEvents() = dao.deleteAllEvents()

    override suspend fun getEventCount(): Int = dao.getEventCount()

    /**
     * Entity fields are renamed on the way out: eventId becomes id and attemptNumber becomes
     * retryCount.
     */
    override suspend fun getEventsPage(limit: Int): List<StoredEvent> = dao.getEvents(limit).map {
        StoredEvent(event = it.event, id = it.eventId, retryCount = it.attemptNumber, isSending = it.isSending)
    }

    override suspend fun insertEventList(events: List<StoredEvent>) = dao.insertEvents(events.map { it.toEntity() })

    override fun observeEventCount(): Flow<Int> = dao.observeEventCount()

    /**
     * Any non-zero flag means sending, e.g. 2 gives true. The event is then re-inserted with its
     * own id.
     */
    override suspend fun updateEventState(event: StoredEvent, isSending: Int) =
        insertEventList(listOf(event.copy(isSending = isSending != 0)))

    override suspend fun insertEvents(events: ArrayList<StoredEvent>) = insertEventList(events)

    /**
     * Each id is wrapped in an entity carrying the DELETED placeholder event, 0 retries and not
     * sending.
     */
    override suspend fun deleteEvents(ids: List<Long>) =
        dao.deleteEvents(ids.mapTo(ArrayList()) { CommonEventEntity(DELETED, it, 0L, false) })

    /**
     * Positional: event, id, retryCount, isSending, in the entity's constructor order.
     */
    private fun StoredEvent.toEntity() = CommonEventEntity(event, id, retryCount, isSending)

    private companion object {
        /** Stands for the event of a row deleted by id; only the id is bound. */
        val DELETED = EmitterEvent(EventParams(eventName = "", eventType = ""))
    }
}
