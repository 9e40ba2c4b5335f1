/*
 * Room data access for the network configuration table. insertConfig writes an entity by handing
 * InsertNetworkConfigCallable to Room's coroutine executor, and observeConfig returns a Flow that
 * re-runs a one-row query on each change to network_config and maps the row to a
 * NetworkConfigurationEntity. The callable reaches the database and insertionAdapter fields
 * through this instance.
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

import ru.telvolin.analytics.sdk.network.model.BatchSize;
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class NetworkConfigDaoImpl implements NetworkConfigDao {
    public final BatchSizeKt converter = new BatchSizeKt();
    public final RoomDatabase database;
    public final NetworkConfigInsertAdapter insertionAdapter;

    public NetworkConfigDaoImpl(AnalyticsDatabase database) {
        this.database = database;
        this.insertionAdapter = new NetworkConfigInsertAdapter(this, database);
    }

    @Override // ru.telvolin.analytics.sdk.NetworkConfigDao
    public final Object insertConfig(NetworkConfigurationEntity networkConfigurationEntity, Continuation<? super Unit> continuationCallback) {
        // The true flag makes Room run the callable in a transaction; the call suspends until it
        // finishes.
        return CoroutinesRoom.execute(this.database, true, new InsertNetworkConfigCallable(this, networkConfigurationEntity), continuationCallback);
    }

    @Override // ru.telvolin.analytics.sdk.NetworkConfigDao
    public final Flow<NetworkConfigurationEntity> observeConfig() {
        // The query takes no arguments (count 0) and is acquired once for the Flow's whole life;
        // LIMIT 1 reads at most one row.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM network_config LIMIT 1", 0);
        // Room watches the listed table, so any write to network_config triggers a new query and
        // emission; false means the query runs outside a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"network_config"}, new Callable<NetworkConfigurationEntity>() {

            // Returns the pooled query only when the callable is finalized, because every emission
            // reuses it.
            @Override
            public final void finalize() {
                roomSQLiteQuery.release();
            }

            @Override
            public final NetworkConfigurationEntity call() throws Exception {
                NetworkConfigurationEntity networkConfigurationEntity = null;
                Cursor cursor = DBUtil.query(NetworkConfigDaoImpl.this.database, roomSQLiteQuery, false, null);
                try {
                    // Columns are found by name, so their order in the table does not matter; a
                    // missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "endPoint");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "flowId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "batchSize");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "forcedBatchSize");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "errorBatchSize");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "forceBatchSizeEventsLimit");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "minErrorsInCache");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "countRequest");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "networkTrafficEnabled");
                    // With no row the Flow emits null.
                    if (cursor.moveToFirst()) {
                        long j = cursor.getLong(columnIndexOrThrow);
                        // Nullable text columns are checked with isNull first so SQL NULL becomes
                        // Java null.
                        String string = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                        String string2 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String string3 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        NetworkConfigDaoImpl.this.converter.getClass();
                        // Each of the three batch size columns is read as text and converted to a
                        // BatchSize.
                        BatchSize parseBatchSize = BatchSizeKt.parseBatchSize(string3);
                        String string4 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        NetworkConfigDaoImpl.this.converter.getClass();
                        BatchSize parseBatchSize2 = BatchSizeKt.parseBatchSize(string4);
                        String string5 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        NetworkConfigDaoImpl.this.converter.getClass();
                        // networkTrafficEnabled is stored as an integer; any nonzero value reads
                        // as true.
                        networkConfigurationEntity = new NetworkConfigurationEntity(j, string, string2, parseBatchSize, parseBatchSize2, BatchSizeKt.parseBatchSize(string5), cursor.getInt(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8), cursor.getInt(columnIndexOrThrow9), cursor.getInt(columnIndexOrThrow10) != 0);
                    }
                    return networkConfigurationEntity;
                } finally {
                    // Closing in finally keeps a failed read from leaking the cursor.
                    cursor.close();
                }
            }
        });
    }
}
