/*
 * Runs a prepared Room query on the DAO's database. Each row becomes a CommonEventEntity built
 * from the event, id, attempt_number and is_sending columns. The cursor is closed and the query
 * released when call ends, so the query must not be reused afterwards.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventQueryCallable implements Callable<List<? extends CommonEventEntity>> {

    public final PreferenceDaoImpl dao;
    public final RoomSQLiteQuery query;

    public EventQueryCallable(PreferenceDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    public final List<? extends CommonEventEntity> call() throws Exception {
        byte[] bytes;
        // false skips copying the cursor into memory, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Each lookup throws if its column is missing from the result.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "attempt_number");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "is_sending");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL event column passes null to ByteArrayConverter.fromBytes, not an empty
                // array.
                if (cursor.isNull(columnIndexOrThrow)) {
                    bytes = null;
                } else {
                    bytes = cursor.getBlob(columnIndexOrThrow);
                }
                // Called only for its effect: it throws NullPointerException when converters is
                // null, since the conversion itself is static.
                dao.converters.getClass();
                // is_sending is read as an integer, and any nonzero value means true.
                arrayList.add(new CommonEventEntity(ByteArrayConverter.fromBytes(bytes), cursor.getLong(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4) != 0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
