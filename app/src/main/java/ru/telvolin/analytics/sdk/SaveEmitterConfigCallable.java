/*
 * Writes one emitter config entity through the store's insert adapter inside a transaction,
 * returning Unit so it can run as a Callable.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SaveEmitterConfigCallable implements Callable<Unit> {

    public final EmitterConfigStore dao;
    public final EmitterConfigurationEntity item;

    public SaveEmitterConfigCallable(EmitterConfigStore dao, EmitterConfigurationEntity item) {
        this.dao = dao;
        this.item = item;
    }

    @Override
    public final Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(item);
            // Without this mark, the endTransaction call in finally rolls the insert back, which
            // is what happens when insert throws.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
