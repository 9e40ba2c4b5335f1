/*
 * Inserts one error event through the DAO's eventInsertAdapter inside a transaction and returns
 * the row id the adapter reports. endTransaction in finally commits the insert, or rolls it back
 * after an exception.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

public final class InsertAndReturnIdCallable implements Callable<Long> {

    public final ErrorEventDaoImpl dao;
    public final ErrorEventEntity item;


    public InsertAndReturnIdCallable(ErrorEventDaoImpl dao, ErrorEventEntity item) {
        this.dao = dao;
        this.item=item;
    }

    @Override
    public final Long call() throws Exception {
        dao.database.beginTransaction();
        try {
            Long insertionResult = dao.eventInsertAdapter.insertAndReturnId(item);
            dao.database.setTransactionSuccessful();
            return insertionResult;
        } finally {
            dao.database.endTransaction();
        }
    }
}
