package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the error_events table (implemented by ErrorEventDaoImpl).
 */
interface ConfigDao {
  suspend fun insertEvent(event: ErrorEventEntity): Long

  /** Rewrites the stored row of [event] (same id). */
  suspend fun updateEvent(event: ErrorEventEntity)

  suspend fun insertEventList(entities: ArrayList<ErrorEventEntity>)

  /** Makes every stored error pending again, e.g. after a send that never finished. */
  suspend fun runInTransaction() {
    resetAllSending()
  }

  /** Stores [event] and then drops the oldest errors beyond [limit]. */
  suspend fun runInTransactionWith(event: ErrorEventEntity, limit: Int) {
    insertEvent(event)
    val over = getEventCount() - limit
    if (over > 0) {
      deleteEventsByIds(ArrayList(getPendingEvents().take(over).map { it.id }))
    }
  }

  suspend fun clearEvents()

  suspend fun resetAllSending()

  suspend fun getPendingEvents(): List<ErrorEventEntity>

  suspend fun getEventCount(): Int

  fun observePendingCount(): Flow<Int?>

  suspend fun markAsSending(ids: ArrayList<Long>)

  suspend fun deleteEventsByIds(ids: ArrayList<Long>)
}
