/*
 * Keeps a per-session count of removed events in session_with_removed_event. Saves replace a
 * session's row, reads map rows to SessionCounter through one shared cursor loop, and merging
 * deletes the session's row. Each read releases its query afterwards, so each acquired statement
 * serves one read.
 */
package ru.telvolin.analytics.sdk

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase

/**
 * Room DAO of session_with_removed_event: per session, how many of its events were removed
 * (version is the row's sessionIndex, count its countRemoved).
 */
class SessionDaoImpl(private val database: AnalyticsDatabase) : SessionCounterStore {

  private val insertAdapter = object : EntityInsertionAdapter<SessionCounter>(database) {
    // A version of 0 is stored as NULL through nullif, leaving sessionIndex to SQLite.
    override fun createQuery() =
      "INSERT OR REPLACE INTO `session_with_removed_event` (`sessionId`,`sessionIndex`,`countRemoved`) VALUES (?,nullif(?, 0),?)"

    override fun bind(statement: SupportSQLiteStatement, entity: SessionCounter) {
      statement.bindString(1, entity.sessionId)
      statement.bindLong(2, entity.version.toLong())
      statement.bindLong(3, entity.count.toLong())
    }
  }

  /**
   * Rows come back ordered by sessionIndex, lowest first.
   */
  override suspend fun loadAll(): List<SessionCounter> =
    read(RoomSQLiteQuery.acquire("SELECT * FROM session_with_removed_event ORDER BY sessionIndex", 0))

  override suspend fun saveCounter(counter: SessionCounter) {
    CoroutinesRoom.execute(database, true, Callable { insertAdapter.insert(counter) })
  }

  override suspend fun getCounter(sessionId: String): SessionCounter? {
    val statement = RoomSQLiteQuery.acquire("SELECT * FROM session_with_removed_event WHERE sessionId = ?", 1)
    statement.bindString(1, sessionId)
    // Gives null when the session has no row, and uses only the first row otherwise.
    return read(statement).firstOrNull()
  }

  /**
   * All removed events of the session are accounted for: its row goes, and the counter is handed
   * back.
   */
  override suspend fun mergeCounter(counter: SessionCounter): SessionCounter {
    // The delete runs in a write transaction. A session with no row deletes nothing and still gets
    // its counter back.
    CoroutinesRoom.execute(database, true, Callable {
      val statement = database.compileStatement("DELETE FROM session_with_removed_event WHERE sessionId = ?")
      try {
        statement.bindString(1, counter.sessionId)
        statement.executeUpdateDelete()
      } finally {
        statement.close()
      }
    })
    return counter
  }

  private suspend fun read(statement: RoomSQLiteQuery): List<SessionCounter> =
    CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
      val cursor: Cursor = query(database, statement, false, null)
      try {
        // Columns are looked up by name for every row and throw if absent. A NULL sessionIndex or
        // countRemoved reads as 0.
        val result = ArrayList<SessionCounter>(cursor.count)
        while (cursor.moveToNext()) {
          result += SessionCounter(
            sessionId = cursor.getString(cursor.getColumnIndexOrThrow("sessionId")),
            version = cursor.getInt(cursor.getColumnIndexOrThrow("sessionIndex")),
            count = cursor.getInt(cursor.getColumnIndexOrThrow("countRemoved")),
          )
        }
        result
      } finally {
        cursor.close()
        // Because the statement is released here, a statement handed to read, such as getCounter's
        // bound one, cannot be used again.
        statement.release()
      }
    })
}
