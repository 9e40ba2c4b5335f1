/*
 * Reusable Room statement that deletes the error_events row with the smallest id. On an empty
 * table MIN yields NULL, which matches no row, so nothing is deleted.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteOldestErrorEventStatement extends SharedSQLiteStatement {
    public DeleteOldestErrorEventStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM error_events WHERE id = (SELECT MIN(id) FROM error_events)";
    }
}
