/*
 * Shared Room statement that sets is_sending to 0 on every error event where it is 1, undoing the
 * flag MarkErrorEventsSending sets.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ResetErrorEventsStatement extends SharedSQLiteStatement {
    public ResetErrorEventsStatement(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE error_events SET is_sending = 0 WHERE is_sending = 1";
    }
}
