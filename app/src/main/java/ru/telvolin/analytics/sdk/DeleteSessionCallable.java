/*
 * Passes one error event entity to the DAO's eventUpdateAdapter within a transaction and returns
 * Unit. An exception skips setTransactionSuccessful, so endTransaction in finally rolls the change
 * back.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteSessionCallable implements Callable<Unit> {

    public final ErrorEventDaoImpl dao;
    public final ErrorEventEntity item;
    public DeleteSessionCallable(ErrorEventDaoImpl dao, ErrorEventEntity item) {
        this.dao = dao;
        this.item=item;
    }

    @Override
    public final Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.eventUpdateAdapter.handle(item);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
