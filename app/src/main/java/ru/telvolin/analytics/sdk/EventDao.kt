package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the common_events table (implemented by PreferenceDaoImpl).
 */
interface EventDao {
    suspend fun insertEvents(events: List<CommonEventEntity>)

    /** The oldest [limit] events, by id. */
    suspend fun getEvents(limit: Int): List<CommonEventEntity>

    suspend fun getEventCount(): Int

    fun observeEventCount(): Flow<Int>

    suspend fun deleteEvents(events: ArrayList<CommonEventEntity>)

    suspend fun deleteAllEvents()
}
