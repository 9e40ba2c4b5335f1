/*
 * Room access to session_config. saveConfig runs the insert callable inside a transaction.
 * observeConfig builds a flow that reruns its query whenever the session_config table is
 * invalidated; each run reads the first row.
 */
package ru.telvolin.analytics.sdk

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase

/**
 * Room DAO of the session_config table: one row, observed as a flow (null while empty).
 */
class CommonEventDaoImpl(
  @JvmField val database: AnalyticsDatabase,
) : SessionConfigStore {

  @JvmField
  val insertAdapter = SessionConfigInsertAdapter(database)

  override suspend fun saveConfig(sessionConfigEntity: SessionConfigEntity) {
    // The second argument true runs the insert callable inside a transaction.
    CoroutinesRoom.execute(database, true, SessionConfigInsertCallable(this, sessionConfigEntity))
  }

  override fun observeConfig(): Flow<SessionConfigEntity?> {
    // The statement lives as long as the flow's callable and is released only in finalize.
    val statement = RoomSQLiteQuery.acquire("SELECT * FROM session_config LIMIT 1", 0)
    // Listing "session_config" makes Room rerun call after each write to that table; false means
    // the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(database, false, arrayOf("session_config"), object : Callable<SessionConfigEntity?> {
      override fun call(): SessionConfigEntity? {
        val cursor: Cursor = query(database, statement, false, null)
        try {
          if (!cursor.moveToFirst()) return null
          // Columns are found by name, and a missing column throws.
          return SessionConfigEntity(
            id = cursor.getInt(getColumnIndexOrThrow(cursor, "id")),
            backgroundTimeout = cursor.getInt(getColumnIndexOrThrow(cursor, "backgroundTimeout")),
            activeTimeout = cursor.getInt(getColumnIndexOrThrow(cursor, "activeTimeout")),
            lifetime = cursor.getInt(getColumnIndexOrThrow(cursor, "lifetime")),
          )
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          cursor.close()
        }
      }

      // The pooled statement goes back to Room only when this callable is garbage collected.
      protected fun finalize() {
        statement.release()
      }
    })
  }
}
