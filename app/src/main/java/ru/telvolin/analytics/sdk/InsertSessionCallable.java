/*
 * Inserts one session entity through the SessionDao's insertAdapter in a transaction and returns
 * Unit. The finally block always ends the transaction, committing only when the insert returned
 * normally.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertSessionCallable implements Callable<Unit> {

    public final SessionDao dao;
    public final SessionEntity item;

    public InsertSessionCallable(SessionDao dao, SessionEntity item) {
        this.dao = dao;
        this.item=item;
    }

    @Override
    public final Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(item);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
