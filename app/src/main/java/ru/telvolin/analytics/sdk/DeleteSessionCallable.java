package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteSessionCallable implements Callable<Unit> {

    public final ErrorEventDaoImpl database;
    public final ErrorEventEntity item;
    public DeleteSessionCallable(ErrorEventDaoImpl database, ErrorEventEntity item) {
        this.database = database;
        this.item=item;
    }

    @Override
    public final Unit call() throws Exception {
        // Passes the single entity to eventUpdateAdapter inside a transaction; on an exception,
        // endTransaction rolls it back.
        database.database.beginTransaction();
        try {
            database.eventUpdateAdapter.handle(item);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
