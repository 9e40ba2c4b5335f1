/*
 * Room update adapter for error event rows: it turns the entity's event into bytes through
 * ByteArrayConverter, binds the fields and matches the row by id.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ErrorEventUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final ErrorEventDaoImpl dao;

    public ErrorEventUpdateAdapter(ErrorEventDaoImpl errorEventDaoImpl, AnalyticsDatabase database) {
        super(database);
        this.dao = errorEventDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE: if the new values break a uniqueness rule, the conflicting row is deleted
        // instead of the update failing.
        return "UPDATE OR REPLACE `error_events` SET `event` = ?,`id` = ?,`attempt_number` = ?,`is_sending` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ErrorEventEntity entity = (ErrorEventEntity) obj;
        ByteArrayConverter byteArrayConverter = this.dao.converters;
        EmitterEvent event = entity.event;
        byteArrayConverter.getClass();
        byte[] bytes = ByteArrayConverter.toBytes(event);
        // A null byte array is stored as SQL NULL.
        if (bytes == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, bytes);
        }
        statement.bindLong(2, entity.id);
        statement.bindLong(3, entity.attemptNumber);
        statement.bindLong(4, entity.isSending ? 1 : 0);
        // Parameter 5 feeds the WHERE clause with the same id as parameter 2, so the row keeps its
        // key.
        statement.bindLong(5, entity.id);
    }
}
