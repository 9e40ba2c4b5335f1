package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

public final class InsertAndReturnIdCallable implements Callable<Long> {

    public final ErrorEventDaoImpl database;
    public final ErrorEventEntity item;


    public InsertAndReturnIdCallable(ErrorEventDaoImpl database, ErrorEventEntity item) {
        this.database = database;
        this.item=item;
    }

    @Override
    public final Long call() throws Exception {
        // Returns the id produced by insertAndReturnId; a failed insert rolls back and the
        // exception propagates instead of a value.
        database.database.beginTransaction();
        try {
            Long insertionResult = database.eventInsertAdapter.insertAndReturnId(item);
            database.database.setTransactionSuccessful();
            return insertionResult;
        } finally {
            database.database.endTransaction();
        }
    }
}
