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

/**
 * Room access to the network_config table. The batch-size columns are stored as text and parsed
 * with BatchSizeKt.
 */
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
        // Passing true makes Room run the callable in a transaction. The callable also opens its
        // own transaction, which nests inside it.
        return CoroutinesRoom.execute(this.database, true, new InsertNetworkConfigCallable(this, networkConfigurationEntity), continuationCallback);
    }

    @Override // ru.telvolin.analytics.sdk.NetworkConfigDao
    public final Flow<NetworkConfigurationEntity> observeConfig() {
        // Only the first row is read. When the table is empty, the flow emits null.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM network_config LIMIT 1", 0);
        // call() re-runs whenever network_config changes, reusing the same acquired query each
        // time.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"network_config"}, new Callable<NetworkConfigurationEntity>() {

            // The shared query is released only when this callable is finalized, because every
            // re-query needs it.
            @Override
            public final void finalize() {
                acquire.release();
            }

            @Override
            public final NetworkConfigurationEntity call() throws Exception {
                NetworkConfigurationEntity networkConfigurationEntity = null;
                Cursor query = DBUtil.query(NetworkConfigDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are found by name, so a missing column throws instead of reading the
                    // wrong index.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "endPoint");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "flowId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "batchSize");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "forcedBatchSize");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "errorBatchSize");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "forceBatchSizeEventsLimit");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "minErrorsInCache");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "countRequest");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "networkTrafficEnabled");
                    if (query.moveToFirst()) {
                        long j = query.getLong(columnIndexOrThrow);
                        // NULL text columns become null, and parseBatchSize receives that null as
                        // well.
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        NetworkConfigDaoImpl.this.converter.getClass();
                        BatchSize parseBatchSize = BatchSizeKt.parseBatchSize(string3);
                        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        NetworkConfigDaoImpl.this.converter.getClass();
                        BatchSize parseBatchSize2 = BatchSizeKt.parseBatchSize(string4);
                        String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        NetworkConfigDaoImpl.this.converter.getClass();
                        // networkTrafficEnabled is stored as an integer. Any non-zero value reads
                        // as true.
                        networkConfigurationEntity = new NetworkConfigurationEntity(j, string, string2, parseBatchSize, parseBatchSize2, BatchSizeKt.parseBatchSize(string5), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10) != 0);
                    }
                    return networkConfigurationEntity;
                } finally {
                    // The cursor is closed even if parsing throws. The query object is kept for
                    // the next emission.
                    query.close();
                }
            }
        });
    }
}
