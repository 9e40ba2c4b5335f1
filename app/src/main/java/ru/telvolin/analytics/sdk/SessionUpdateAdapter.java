/*
 * Room update adapter for session rows: it rewrites all fourteen columns of the row whose
 * sessionIndex matches the entity's, binding SessionEntity fields in column order.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public SessionUpdateAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint violation stops this statement, undoes its changes and raises an
        // error.
        return "UPDATE OR ABORT `session` SET `sessionId` = ?,`sessionIndex` = ?,`backgroundTimeStart` = ?,`backgroundTimeout` = ?,`backgroundCount` = ?,`isForeground` = ?,`sessionCountActionForCurrentSession` = ?,`sessionCountForDevice` = ?,`eventIndexInSession` = ?,`isActive` = ?,`sessionActiveTime` = ?,`sessionActiveTimeout` = ?,`startTimestamp` = ?,`lifetime` = ? WHERE `sessionIndex` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        SessionEntity entity = (SessionEntity) obj;
        String sessionId = entity.sessionId;
        if (sessionId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sessionId);
        }
        // Unlike the insertion adapter, no nullif is applied, so 0 is stored as 0.
        statement.bindLong(2, entity.sessionIndex);
        statement.bindLong(3, entity.backgroundTimeStart);
        statement.bindLong(4, entity.backgroundTimeout);
        statement.bindLong(5, entity.backgroundCount);
        // isForeground here and isActive at parameter 10 are stored as 1 or 0.
        statement.bindLong(6, entity.isForeground ? 1 : 0);
        statement.bindLong(7, entity.sessionCountActionForCurrentSession);
        statement.bindLong(8, entity.sessionCountForDevice);
        statement.bindLong(9, entity.eventIndexInSession);
        statement.bindLong(10, entity.isActive ? 1 : 0);
        statement.bindLong(11, entity.sessionActiveTime);
        statement.bindLong(12, entity.sessionActiveTimeout);
        statement.bindLong(13, entity.startTimestamp);
        statement.bindLong(14, entity.lifetime);
        // Parameter 15 feeds the WHERE clause with the same sessionIndex as parameter 2, so the
        // row is found by its index and keeps it; an index that matches no row updates nothing.
        statement.bindLong(15, entity.sessionIndex);
    }
}
