/*
 * Room insertion adapter that writes a SessionConfigEntity into session_config. INSERT OR REPLACE
 * replaces a conflicting row instead of failing.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionConfigInsertAdapter extends EntityInsertionAdapter<SessionConfigEntity> {
    public SessionConfigInsertAdapter(AnalyticsDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SessionConfigEntity entity) {
        // Indexes are 1-based and follow the column list in createQuery: id, backgroundTimeout,
        // activeTimeout, lifetime. Reordering either side puts values into the wrong columns.
        statement.bindLong(1, (long) entity.id);
        statement.bindLong(2, (long) entity.backgroundTimeout);
        statement.bindLong(3, (long) entity.activeTimeout);
        statement.bindLong(4, (long) entity.lifetime);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `session_config` (`id`,`backgroundTimeout`,`activeTimeout`,`lifetime`) VALUES (?,?,?,?)";
    }
}
