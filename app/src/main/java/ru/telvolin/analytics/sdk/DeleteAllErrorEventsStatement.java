/*
 * Reusable Room statement that removes every row of error_events. It binds no arguments and runs
 * through acquire, execute and release.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteAllErrorEventsStatement extends SharedSQLiteStatement {
    public DeleteAllErrorEventsStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM error_events";
    }
}
