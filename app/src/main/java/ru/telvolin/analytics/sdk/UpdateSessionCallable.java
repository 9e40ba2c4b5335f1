package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateSessionCallable implements Callable<Unit> {

    public final SessionDao database;
    public final SessionEntity item;

    public UpdateSessionCallable(SessionDao database, SessionEntity item) {
        this.database = database;
        this.item=item;
    }

    @Override
    public final Unit call() throws Exception {
        // Same commit rule as the insert: without setTransactionSuccessful, endTransaction rolls
        // the update back on failure.
        database.database.beginTransaction();
        try {
            database.updateAdapter.handle(item);
            database.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
