/*
 * Keeps queued events in common_events through Room. Inserts and deletes run as write
 * transactions, and reads return rows in ascending id. Counts come either once or as a flow that
 * queries again whenever the table changes. Each entity's event is turned into bytes by
 * ByteArrayConverter before binding.
 */
package ru.telvolin.analytics.sdk

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase

/**
 * Room DAO of the common_events table: events wait here, as JSON blobs, until they are sent.
 */
class PreferenceDaoImpl(db: AnalyticsDatabase) : EventDao {

  @JvmField
  val database: RoomDatabase = db

  @JvmField
  val converters = ByteArrayConverter()

  @JvmField
  val insertAdapter = object : EntityInsertionAdapter<CommonEventEntity>(db) {
    // nullif turns an id of 0 into NULL, leaving the id to SQLite for an entity that has not been
    // stored yet.
    override fun createQuery() =
      "INSERT OR REPLACE INTO `common_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: CommonEventEntity) {
      val bytes = ByteArrayConverter.toBytes(entity.event)
      // A null byte array is stored as NULL, and isSending is stored as 1 or 0.
      if (bytes == null) statement.bindNull(1) else statement.bindBlob(1, bytes)
      statement.bindLong(2, entity.eventId)
      statement.bindLong(3, entity.attemptNumber)
      statement.bindLong(4, if (entity.isSending) 1L else 0L)
    }
  }

  @JvmField
  val deleteAdapter = object : EntityDeletionOrUpdateAdapter<CommonEventEntity>(db) {
    // Only the id is matched, so the entity's other fields do not need to equal the stored row.
    override fun createQuery() = "DELETE FROM `common_events` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: CommonEventEntity) {
      statement.bindLong(1, entity.eventId)
    }
  }

  @JvmField
  val deleteStatement = object : SharedSQLiteStatement(db) {
    override fun createQuery() = "DELETE FROM common_events"
  }

  override suspend fun insertEvents(events: List<CommonEventEntity>) {
    CoroutinesRoom.execute(database, true, Callable {
      database.beginTransaction()
      // All events go in one transaction. If any insert throws, endTransaction runs without
      // success being set and none of the list is kept.
      try {
        insertAdapter.insert(events)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    })
  }

  override suspend fun getEvents(limit: Int): List<CommonEventEntity> {
    // Rows come back in ascending id order, and the limit is bound as the only argument.
    val statement = RoomSQLiteQuery.acquire("SELECT * FROM common_events ORDER BY id ASC LIMIT ?", 1)
    statement.bindLong(1, limit.toLong())
    return CoroutinesRoom.execute(database, false, createCancellationSignal(), EventQueryCallable(this, statement))
  }

  override suspend fun getEventCount(): Int {
    val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM common_events", 0)
    return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable { count(statement, release = true) })
  }

  override fun observeEventCount(): Flow<Int> {
    val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM common_events", 0)
    // The statement is not released because the flow runs the callable again each time
    // common_events changes and needs the statement each time.
    return CoroutinesRoom.createFlow(database, false, arrayOf("common_events"), Callable { count(statement, release = false) })
  }

  override suspend fun deleteEvents(events: ArrayList<CommonEventEntity>) {
    CoroutinesRoom.execute(database, true, DeleteEventsCallable(this, events))
  }

  override suspend fun deleteAllEvents() {
    CoroutinesRoom.execute(database, true, DeleteAllEventsCallable(this))
  }

  private fun count(statement: RoomSQLiteQuery, release: Boolean): Int {
    val cursor = query(database, statement, false, null)
    try {
      // An empty result gives 0.
      return if (cursor.moveToFirst()) cursor.getInt(0) else 0
    } finally {
      cursor.close()
      if (release) statement.release()
    }
  }
}
