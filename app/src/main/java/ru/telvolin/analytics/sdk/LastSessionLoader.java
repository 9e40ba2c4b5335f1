package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Reads the first row of the last-session query into a SessionEntity, or null when the table
 * is empty.
 */
public final class LastSessionLoader implements Callable<SessionEntity> {
    public final SessionDao dao;
    public final RoomSQLiteQuery query;

    public LastSessionLoader(SessionDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final SessionEntity call() throws Exception {
        RoomSQLiteQuery query = this.query;
        // The false flag leaves the cursor unwrapped, and no cancellation signal is passed, so the
        // read cannot be aborted midway.
        Cursor cursor = DBUtil.query(this.dao.database, query, false, null);
        try {
            // Each lookup throws if the named column is absent, so the query must select every
            // session column.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundTimeStart");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundTimeout");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundCount");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "isForeground");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "sessionCountActionForCurrentSession");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "sessionCountForDevice");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "eventIndexInSession");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "sessionActiveTime");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "sessionActiveTimeout");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "startTimestamp");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "lifetime");
            SessionEntity sessionEntity = null;
            // Only the first row is used, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                // Only sessionId can come back null. A NULL in the numeric columns reads as 0, and
                // the integer flags map non-zero to true.
                sessionEntity = new SessionEntity(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), 
                                                 cursor.getInt(columnIndexOrThrow2), 
                                                 cursor.getLong(columnIndexOrThrow3), 
                                                 cursor.getInt(columnIndexOrThrow4), 
                                                 cursor.getLong(columnIndexOrThrow5), 
                                                 cursor.getInt(columnIndexOrThrow6) != 0, 
                                                 cursor.getLong(columnIndexOrThrow7), 
                                                 cursor.getLong(columnIndexOrThrow8), 
                                                 cursor.getLong(columnIndexOrThrow9), 
                                                 cursor.getInt(columnIndexOrThrow10) != 0, 
                                                 cursor.getLong(columnIndexOrThrow11), 
                                                 cursor.getInt(columnIndexOrThrow12), 
                                                 cursor.getLong(columnIndexOrThrow13), 
                                                 cursor.getInt(columnIndexOrThrow14));
            }
            return sessionEntity;
        } finally {
            // Cleanup runs on success and on failure. Because the query is released here, each
            // loader instance must be called only once.
            cursor.close();
            query.release();
        }
    }
}
