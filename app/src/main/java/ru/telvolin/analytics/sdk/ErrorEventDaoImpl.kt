/*
 * Persists ErrorEventEntity rows in the error_events table, each holding a serialized event blob,
 * an id, an attempt count and an is_sending flag. Writes run through CoroutinesRoom.execute in
 * write mode with explicit transactions, and reads map cursor columns back into entities. The flag
 * drives a send cycle: getPendingEvents returns unflagged rows in id order, markAsSending flags
 * chosen ids, deleteEventsByIds removes them, and resetAllSending clears every flag so the rows
 * become pending again. Fixed statements are created in the init block and pooled through acquire
 * and release.
 */
package ru.telvolin.analytics.sdk

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
class ErrorEventDaoImpl(
  private val __db: AnalyticsDatabase,
) : ConfigDao {
  @JvmField
  val database: AnalyticsDatabase = __db

  @JvmField
  val converters = ByteArrayConverter()

  private val __insertAdapterOfErrorEventEntity = ErrorEventInsertAdapter(this, __db)

  private val __updateAdapterOfErrorEventEntity = ErrorEventUpdateAdapter(this, __db)

  @JvmField
  val eventInsertAdapter = __insertAdapterOfErrorEventEntity

  @JvmField
  val eventUpdateAdapter = __updateAdapterOfErrorEventEntity

  private val __preparedStmtOfClearEvents: SharedSQLiteStatement

  private val __preparedStmtOfResetAllSending: SharedSQLiteStatement

  private val __preparedStmtOfDeleteOldestEvents: SharedSQLiteStatement

  private val __preparedStmtOfDeleteEventById: SharedSQLiteStatement

  /**
   * The true argument tells Room that the callable writes and must run in a transaction context;
   * the result is the id the insert adapter reports for the new row.
   */
  override suspend fun insertEvent(event: ErrorEventEntity): Long {
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        val _result: Long = __insertAdapterOfErrorEventEntity.insertAndReturnId(event)
        return _result
      }
    })
  }

  /**
   * If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the update
   * back.
   */
  override suspend fun updateEvent(event: ErrorEventEntity): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfErrorEventEntity.handle(event)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All entities go in one transaction, so a failure on any element leaves none of the list
   * inserted.
   */
  override suspend fun insertEventList(entities: ArrayList<ErrorEventEntity>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertAdapterOfErrorEventEntity.insert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Runs the interface's default body inside withTransaction, so all of its DAO calls commit
   * together or roll back together.
   */
  override suspend fun runInTransaction(): Unit = __db.withTransaction {
    super@ErrorEventDaoImpl .runInTransaction()
  }

  /**
   * The default body runs atomically, as in runInTransaction.
   */
  override suspend fun runInTransactionWith(event: ErrorEventEntity,
      limit: Int): Unit = __db.withTransaction {
    super@ErrorEventDaoImpl .runInTransactionWith(event, limit)
  }

  override suspend fun clearEvents(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit>
      {
    public override fun call() {
      // The shared statement is released in the outer finally, so it returns to the pool even when
      // the delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearEvents.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClearEvents.release(_stmt)
      }
    }
  })

  override suspend fun resetAllSending(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit>
      {
    public override fun call() {
      // Clears is_sending on every row, which returns rows flagged by markAsSending to the set
      // that getPendingEvents reads.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfResetAllSending.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfResetAllSending.release(_stmt)
      }
    }
  })

  override suspend fun getPendingEvents(): List<ErrorEventEntity> {
    val _sql: String = "SELECT * FROM error_events WHERE is_sending = 0 ORDER BY id ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The signal lets cancellation of the calling coroutine abort the running query.
    val cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, cancellationSignal, object : Callable<List<ErrorEventEntity>>
        {
      public override fun call(): List<ErrorEventEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAttemptNumber: Int = getColumnIndexOrThrow(_cursor, "attempt_number")
          val _cursorIndexOfIsSending: Int = getColumnIndexOrThrow(_cursor, "is_sending")
          // Presized to the cursor's row count.
          val _result: MutableList<ErrorEventEntity> = ArrayList<ErrorEventEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ErrorEventEntity
            // The event column is a blob that ByteArrayConverter turns back into an EmitterEvent.
            val _tmpEvent: EmitterEvent = ByteArrayConverter.fromBytes(_cursor.getBlob(_cursorIndexOfEvent))
            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
            val _tmpAttemptNumber: Int = _cursor.getInt(_cursorIndexOfAttemptNumber)
            // SQLite stores the flag as an integer, and any non-zero value reads as true.
            val _tmpIsSending: Boolean = _cursor.getInt(_cursorIndexOfIsSending) != 0
            _item = ErrorEventEntity(_tmpEvent, _tmpId, _tmpAttemptNumber, _tmpIsSending)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The pooled query is released only when this callable is garbage collected, not when call
      // returns.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  override suspend fun getEventCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM error_events"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int
          // COUNT(*) always yields one row, so the 0 branch is reached only if the cursor is
          // empty.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0)
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  override fun observePendingCount(): Flow<Int?> {
    val _sql: String = "SELECT COUNT(*) FROM error_events WHERE is_sending = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // createFlow re-runs the count whenever a write invalidates error_events and emits the result;
    // null appears only for an empty cursor or a NULL value, and COUNT(*) produces neither.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("error_events"), object : Callable<Int?>
        {
      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  override suspend fun markAsSending(ids: ArrayList<Long>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit>
      {
    public override fun call() {
      // One placeholder per id in the IN clause
      val _sql: String = ids.joinToString(
        prefix = "UPDATE error_events SET is_sending = 1 WHERE id IN (",
        postfix = ")"
      ) { "?" }
      // The SQL text varies with the list length, so the statement is compiled on each call rather
      // than pooled; for ids [4, 7] the text ends with IN (?, ?), and 4 and 7 bind to indexes 1
      // and 2.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in ids) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  override suspend fun deleteEventsByIds(ids: ArrayList<Long>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // One placeholder per id in the IN clause
      val _sql: String = ids.joinToString(
        prefix = "DELETE FROM error_events WHERE id IN (",
        postfix = ")"
      ) { "?" }
      // Built the same way as in markAsSending; an id absent from the table simply matches
      // nothing.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Long in ids) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  init {
    // Each SharedSQLiteStatement compiles its createQuery text on first acquire and reuses it
    // while no other caller holds it.
    this.__preparedStmtOfClearEvents = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM error_events"
        return _query
      }
    }
    this.__preparedStmtOfResetAllSending = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE error_events SET is_sending = 0"
        return _query
      }
    }
    // Deletes the oldest rows by id: binding 3 while ids 5, 6, 7 and 9 exist removes 5, 6 and 7.
    this.__preparedStmtOfDeleteOldestEvents = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // trimMargin strips the bar prefixes; the leftover blank lines and indentation are
        // whitespace that SQLite ignores.
        val _query: String = """
        |
        |        DELETE FROM error_events 
        |        WHERE id IN (
        |            SELECT id FROM error_events 
        |            ORDER BY id ASC 
        |            LIMIT ?
        |        )
        |    
        """.trimMargin()
        return _query
      }
    }
    this.__preparedStmtOfDeleteEventById = object : SharedSQLiteStatement(__db) {
      // Removes at most one row, matching on the id key.
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM error_events WHERE id = ?"
        return _query
      }
    }
  }
}
