package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow

/**
 * Suspending access to stored error events (implemented by ErrorEventsRepository).
 */
interface ErrorEventDao {

    /**
     * This is the only method that returns directly, as a Flow.
     */
    fun observePendingCount(): Flow<Int>

    suspend fun getPendingEvents(): List<StoredEvent>

    suspend fun getEventCount(): Int

    suspend fun insertEventList(events: List<StoredEvent>)

    suspend fun markAsSending(ids: ArrayList<Long>)

    suspend fun deleteEventsByIds(ids: ArrayList<Long>)

    suspend fun updateAttemptNumber(storedEvent: StoredEvent, attemptNumber: Int)

    suspend fun clearEvents()
}
