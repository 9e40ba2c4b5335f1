package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertSessionCallable implements Callable<Unit> {

    public final SessionDao database;
    public final SessionEntity item;

    public InsertSessionCallable(SessionDao database, SessionEntity item) {
        this.database = database;
        this.item=item;
    }

    @Override
    public final Unit call() throws Exception {
        // Commits only if setTransactionSuccessful ran. An exception from insert skips it, so
        // endTransaction in finally rolls the insert back.
        database.database.beginTransaction();
        try {
            database.insertAdapter.insert(item);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
