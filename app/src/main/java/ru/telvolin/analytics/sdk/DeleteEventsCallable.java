package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteEventsCallable implements Callable<Unit> {

    public final PreferenceDaoImpl database;
    public final List entities;

    public DeleteEventsCallable(PreferenceDaoImpl database, ArrayList entities) {
        this.database = database;
        this.entities = entities;
    }

    @Override
    public final Unit call() throws Exception {
        // All listed entities are deleted in one transaction. A failure rolls back the whole
        // batch, not just the failing entity.
        database.database.beginTransaction();
        try {
            database.deleteAdapter.handleMultiple(entities);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
