/*
 * Reusable Room statement that deletes the error_events row whose id equals argument 1. Callers
 * must bind that argument before executing; an unknown id deletes nothing.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteErrorEventByIdStatement extends SharedSQLiteStatement {
    public DeleteErrorEventByIdStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM error_events WHERE id =?";
    }
}
