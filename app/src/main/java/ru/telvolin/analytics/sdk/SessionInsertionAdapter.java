/*
 * Room insertion adapter for session rows: it supplies an insert statement naming fourteen columns
 * and binds a SessionEntity's fields to the fourteen placeholders in the same order.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionInsertionAdapter extends EntityInsertionAdapter {
    public SessionInsertionAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique key before inserting;
        // nullif(?, 0) stores NULL when sessionIndex is 0 and any other index as given.
        return "INSERT OR REPLACE INTO `session` (`sessionId`,`sessionIndex`,`backgroundTimeStart`,`backgroundTimeout`,`backgroundCount`,`isForeground`,`sessionCountActionForCurrentSession`,`sessionCountForDevice`,`eventIndexInSession`,`isActive`,`sessionActiveTime`,`sessionActiveTimeout`,`startTimestamp`,`lifetime`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        SessionEntity entity = (SessionEntity) obj;
        String sessionId = entity.sessionId;
        // A null sessionId is stored as SQL NULL.
        if (sessionId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, sessionId);
        }
        // Bound as is; a value of 0 becomes NULL through the nullif in the query.
        statement.bindLong(2, entity.sessionIndex);
        statement.bindLong(3, entity.backgroundTimeStart);
        statement.bindLong(4, entity.backgroundTimeout);
        statement.bindLong(5, entity.backgroundCount);
        // Booleans here and at parameter 10 are stored as 1 or 0.
        statement.bindLong(6, entity.isForeground ? 1 : 0);
        statement.bindLong(7, entity.sessionCountActionForCurrentSession);
        statement.bindLong(8, entity.sessionCountForDevice);
        statement.bindLong(9, entity.eventIndexInSession);
        statement.bindLong(10, entity.isActive ? 1 : 0);
        statement.bindLong(11, entity.sessionActiveTime);
        statement.bindLong(12, entity.sessionActiveTimeout);
        statement.bindLong(13, entity.startTimestamp);
        statement.bindLong(14, entity.lifetime);
    }
}
