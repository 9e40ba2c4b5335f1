package ru.telvolin.analytics.sdk;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllEventsCallable implements Callable<Unit> {

    public final PreferenceDaoImpl database;

    public DeleteAllEventsCallable(PreferenceDaoImpl database) {
        this.database = database;
    }

    @Override
    public final Unit call() throws Exception {
        // The statement is acquired before the transaction. It is released in finally after
        // endTransaction, so the shared statement is returned even when the delete throws.
        SupportSQLiteStatement statement = database.deleteStatement.acquire();
        database.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
            database.deleteStatement.release(statement);
        }
    }
}
