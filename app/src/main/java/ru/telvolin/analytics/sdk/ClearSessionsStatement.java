/*
 * Supplies Room with a shared, reusable statement that deletes every row of the session table;
 * callers acquire, execute and release it.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ClearSessionsStatement extends SharedSQLiteStatement {
    public ClearSessionsStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM session";
    }
}
