/*
 * Saves and watches the emitter configuration in the emitter_config table through Room. saveConfig
 * runs a transactional write through a callable. observeConfig returns a Flow that re-runs its
 * query whenever Room reports a change to emitter_config, and emits the first row as an
 * EmitterConfigurationEntity, or null when the table is empty. The idle timeout is kept as text
 * and rebuilt into an IdleTimeout through IdleTimeoutConverter while rows are read.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.telvolin.analytics.sdk.emitter.model.IdleTimeout;
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class EmitterConfigStore implements ErrorEventDao2 {
    /**
     * The instance is kept, but reading calls IdleTimeoutConverter.toIdleTimeout statically.
     */
    public final IdleTimeoutConverter idleTimeoutConverter = new IdleTimeoutConverter();
    public final RoomDatabase database;
    public final EmitterConfigInsertAdapter insertAdapter;

    public EmitterConfigStore(AnalyticsDatabase database) {
        this.database = database;
        this.insertAdapter = new EmitterConfigInsertAdapter(this, database);
    }

    @Override
    public Object saveConfig(EmitterConfigurationEntity entity, Continuation<? super Unit> completable) {
        // The true argument runs the write inside a transaction. The Object result follows the
        // Kotlin suspend calling form and may be the suspension marker instead of Unit.
        return CoroutinesRoom.execute(
            this.database, 
            true, 
            new SaveEmitterConfigCallable(this, entity), 
            completable
        );
    }

    @Override
    public Flow<EmitterConfigurationEntity> observeConfig() {
        // The query is acquired once per observeConfig call and shared by every re-run of the
        // Flow. For that reason call() must not release it; finalize releases it instead, once the
        // callable is garbage collected.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM emitter_config LIMIT 1", 0);
        // The table array tells Room which invalidations re-run the callable. Here a change to
        // emitter_config produces a fresh emission.
        return CoroutinesRoom.createFlow(
            this.database, 
            false, 
            new String[]{"emitter_config"}, 
            new Callable<EmitterConfigurationEntity>() {
                public final void finalize() {
                   roomSQLiteQuery.release();
                }

                @Override
                public EmitterConfigurationEntity call() throws Exception {
                   RoomDatabase database = EmitterConfigStore.this.database;
                   RoomSQLiteQuery query = roomSQLiteQuery;
                   Cursor cursor = DBUtil.query(database, query, false, null);
                   EmitterConfigurationEntity entity = null;
                   try {
                      int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                      int idleTimeoutColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idleTimeout");
                      int sendRetryTimeoutColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendRetryTimeout");
                      int sendRetryTimeoutMaxColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendRetryTimeoutMax");
                      int eventStorageLimitColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventStorageLimit");
                      int errorsStorageLimitColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorsStorageLimit");
                      // When the table has no rows, entity stays null and the Flow emits null.
                      if (cursor.moveToFirst()) {
                         long id = cursor.getLong(idColumnIndex);
                         String idleTimeoutString = cursor.isNull(idleTimeoutColumnIndex) 
                             ? null 
                             : cursor.getString(idleTimeoutColumnIndex);
                         
                         // getClass is called only to throw NullPointerException if the converter
                         // field were null; its result is discarded.
                         EmitterConfigStore.this.idleTimeoutConverter.getClass();
                         IdleTimeout idleTimeout = IdleTimeoutConverter.toIdleTimeout(idleTimeoutString);
                         
                         long sendRetryTimeout = cursor.getLong(sendRetryTimeoutColumnIndex);
                         long sendRetryTimeoutMax = cursor.getLong(sendRetryTimeoutMaxColumnIndex);
                         int eventStorageLimit = cursor.getInt(eventStorageLimitColumnIndex);
                         int errorsStorageLimit = cursor.getInt(errorsStorageLimitColumnIndex);
                         
                         // The arguments follow the constructor's order: id, idle timeout, the two
                         // retry timeouts, then the event and error storage limits.
                         entity = new EmitterConfigurationEntity(
                             id, 
                             idleTimeout, 
                             sendRetryTimeout, 
                             sendRetryTimeoutMax, 
                             eventStorageLimit, 
                             errorsStorageLimit
                         );
                      }
                   } finally {
                      // Only the cursor is closed here, because the shared query must stay usable
                      // for the next emission.
                      cursor.close();
                   }
                   return entity;
                }
            }
        );
    }
}
