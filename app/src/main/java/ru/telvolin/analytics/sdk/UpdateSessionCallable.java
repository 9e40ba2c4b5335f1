/*
 * Applies one session entity through the SessionDao's updateAdapter in a transaction and returns
 * Unit. If handle throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
 * the update back.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateSessionCallable implements Callable<Unit> {

    public final SessionDao dao;
    public final SessionEntity item;

    public UpdateSessionCallable(SessionDao dao, SessionEntity item) {
        this.dao = dao;
        this.item=item;
    }

    @Override
    public final Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handle(item);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
