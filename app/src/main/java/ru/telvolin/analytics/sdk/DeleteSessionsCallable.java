/*
 * A Callable that runs the SessionDao's delete statement in a transaction and returns Unit for
 * Kotlin callers.
 */
package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the dao's delete statement (inactive sessions) in one transaction.
 */
public final class DeleteSessionsCallable implements Callable<Unit> {

    public final SessionDao dao;

    public DeleteSessionsCallable(SessionDao dao) {
        this.dao = dao;
    }

    @Override
    public final Unit call() throws Exception {
        // The statement is taken before the transaction and released after endTransaction in
        // finally, so it returns to the adapter even when the delete throws.
        SupportSQLiteStatement statement = dao.deleteAdapter.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this call, endTransaction rolls the delete back.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteAdapter.release(statement);
        }
    }
}
