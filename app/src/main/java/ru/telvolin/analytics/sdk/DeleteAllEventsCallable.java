/*
 * Runs the DAO's shared delete statement inside one transaction and returns Unit. The finally
 * block ends the transaction before releasing the statement. A failed update therefore rolls back,
 * and the statement still goes back to the DAO for reuse.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllEventsCallable implements Callable<Unit> {

    public final PreferenceDaoImpl dao;

    public DeleteAllEventsCallable(PreferenceDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() throws Exception {
        SupportSQLiteStatement statement = dao.deleteStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteStatement.release(statement);
        }
    }
}
