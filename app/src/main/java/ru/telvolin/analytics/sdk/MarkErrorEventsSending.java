/*
 * Marks the error event rows with the given ids as sending by setting is_sending to 1. It uses one
 * IN statement with a placeholder per id inside a transaction; ResetErrorEventsStatement clears
 * the flag again.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MarkErrorEventsSending implements Callable {
    public final ErrorEventDaoImpl dao;
    public final List ids;

    public MarkErrorEventsSending(ErrorEventDaoImpl dao, ArrayList arrayList) {
        this.dao = dao;
        this.ids = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("UPDATE error_events SET is_sending = 1 where id IN (");
        // The placeholder count equals the list size: three ids give IN (?,?,?), bound in list
        // order from index 1.
        StringUtil.appendPlaceholders(sb, this.ids.size());
        sb.append(")");
        SupportSQLiteStatement compileStatement = this.dao.database.compileStatement(sb.toString());
        Iterator it = this.ids.iterator();
        int i = 1;
        while (it.hasNext()) {
            Long l = (Long) it.next();
            // A null id binds NULL, which matches no row.
            if (l == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, l.longValue());
            }
            i++;
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the update back.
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
