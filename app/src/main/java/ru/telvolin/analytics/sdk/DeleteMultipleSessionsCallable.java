package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteMultipleSessionsCallable implements Callable<Unit> {

    public final ErrorEventDaoImpl database;
    public final List entities;

    public DeleteMultipleSessionsCallable(ErrorEventDaoImpl database, ArrayList entities) {
        this.database = database;
        this.entities = entities;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        // The whole list goes through eventUpdateAdapter.handleMultiple in one transaction, so a
        // failure leaves none of the entities changed.
        database.database.beginTransaction();
        try {
            database.eventUpdateAdapter.handleMultiple(entities);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
