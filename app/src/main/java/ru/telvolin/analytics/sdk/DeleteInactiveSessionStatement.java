/*
 * Reusable Room statement that removes every session row whose isActive is 0. Rows with any other
 * value stay, and no arguments are bound.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteInactiveSessionStatement extends SharedSQLiteStatement {
    public DeleteInactiveSessionStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM session WHERE isActive = 0";
    }
}
