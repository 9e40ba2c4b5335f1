/*
 * Inserts one session configuration entity through the CommonEventDaoImpl's insertAdapter inside a
 * transaction and returns Unit. endTransaction in finally commits only when the insert and
 * setTransactionSuccessful both completed.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SessionConfigInsertCallable implements Callable<Unit> {
    public final CommonEventDaoImpl dao;
    public final SessionConfigEntity item;

    public SessionConfigInsertCallable(CommonEventDaoImpl dao, SessionConfigEntity item) {
        this.dao = dao;
        this.item = item;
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
