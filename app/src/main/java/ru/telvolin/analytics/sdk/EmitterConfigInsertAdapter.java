/*
 * Room insertion adapter for emitter_config. It binds the six fields of an
 * EmitterConfigurationEntity in column order, with the idle timeout converted to text through
 * IdleTimeoutConverter.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/**
 * Writes the emitter config row; INSERT OR REPLACE keeps one row per id.
 */
public final class EmitterConfigInsertAdapter extends EntityInsertionAdapter<EmitterConfigurationEntity> {
    public final EmitterConfigStore dao;

    public EmitterConfigInsertAdapter(EmitterConfigStore dao, AnalyticsDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes saving a row with an existing id overwrite all six columns instead of
        // failing.
        return "INSERT OR REPLACE INTO `emitter_config` (`id`,`idleTimeout`,`sendRetryTimeout`,`sendRetryTimeoutMax`,`eventStorageLimit`,`errorsStorageLimit`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, EmitterConfigurationEntity entity) {
        // Bind indexes start at 1 and follow the column order of createQuery.
        statement.bindLong(1, entity.getConfigId());
        dao.idleTimeoutConverter.getClass();
        // The idle timeout is stored as the string that IdleTimeoutConverter gives.
        statement.bindString(2, IdleTimeoutConverter.fromIdleTimeout(entity.getIdleTimeout()));
        // The timeouts are bound as the entity holds them; EmitterConfigRepository puts seconds
        // there.
        statement.bindLong(3, entity.getSendRetryTimeout());
        statement.bindLong(4, entity.getSendRetryTimeoutMax());
        statement.bindLong(5, entity.getEventStorageLimit());
        statement.bindLong(6, entity.getErrorsStorageLimit());
    }
}
