/*
 * Deletes the error event rows whose ids are in a given list. It builds one IN statement with a
 * placeholder per id and runs it in a transaction, returning Unit to a coroutine caller.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteErrorEventsCallable implements Callable {
    public final ErrorEventDaoImpl dao;
    public final List ids;

    public DeleteErrorEventsCallable(ErrorEventDaoImpl errorEventDaoImpl, ArrayList arrayList) {
        this.dao = errorEventDaoImpl;
        this.ids = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("DELETE FROM error_events WHERE id IN (");
        // One ? per id: ids [3, 7] give IN (?,?), then 3 binds to index 1 and 7 to index 2.
        StringUtil.appendPlaceholders(newStringBuilder, this.ids.size());
        newStringBuilder.append(")");
        SupportSQLiteStatement compileStatement = this.dao.database.compileStatement(newStringBuilder.toString());
        int i = 1;
        for (Long l : (List<Long>) this.ids) {
            // A null id binds NULL, which never equals an id, so it deletes nothing.
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        // Compiling and binding happen before the transaction; endTransaction in finally rolls
        // back if the update throws.
        this.dao.database.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
