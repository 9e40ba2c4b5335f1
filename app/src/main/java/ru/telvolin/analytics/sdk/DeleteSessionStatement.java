/*
 * Shared Room statement deleting the session rows whose sessionId equals the single argument; the
 * caller binds index 1 before executing it.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteSessionStatement extends SharedSQLiteStatement {
    public DeleteSessionStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM session WHERE sessionId = ?";
    }
}
