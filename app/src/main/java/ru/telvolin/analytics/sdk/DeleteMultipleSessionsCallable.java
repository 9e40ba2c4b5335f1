/*
 * Hands the stored list to the DAO's eventUpdateAdapter through handleMultiple inside one
 * transaction and returns Unit. An exception skips setTransactionSuccessful, so endTransaction
 * rolls back and a failure partway through the list keeps none of its changes.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteMultipleSessionsCallable implements Callable<Unit> {

    public final ErrorEventDaoImpl dao;
    public final List entities;

    public DeleteMultipleSessionsCallable(ErrorEventDaoImpl dao, ArrayList entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.eventUpdateAdapter.handleMultiple(entities);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
