package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SessionConfigInsertCallable implements Callable<Unit> {
    public final CommonEventDaoImpl database;
    public final SessionConfigEntity item;

    public SessionConfigInsertCallable(CommonEventDaoImpl database, SessionConfigEntity item) {
        this.database = database;
        this.item = item;
    }


    @Override
    public final Unit call() throws Exception {
        // Inserts through the DAO's insertAdapter in one transaction; an exception skips
        // setTransactionSuccessful, so nothing is committed.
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
