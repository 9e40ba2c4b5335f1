/*
 * Passes the stored entity list to the DAO's deleteAdapter in a single transaction. If an
 * exception occurs, setTransactionSuccessful is skipped and endTransaction rolls everything back.
 * The list is stored by reference, not copied.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteEventsCallable implements Callable<Unit> {

    public final PreferenceDaoImpl dao;
    public final List entities;

    public DeleteEventsCallable(PreferenceDaoImpl dao, ArrayList entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.deleteAdapter.handleMultiple(entities);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
