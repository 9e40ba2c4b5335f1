/*
 * Singleton SQLite helper for one table of saved notifications, keyed by an integer type and an
 * optional text subtype. The constructor opens one database handle, falling back to
 * getReadableDatabase if the writable open throws, and every query and write uses that handle.
 * Deletes and inserts run through transaction(), which turns on write-ahead logging and wraps the
 * work in a non-exclusive transaction. A version change drops each table in tables and recreates
 * the schema, so all stored rows are lost.
 */
package ru.jaltanor.mobile.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

import ru.jaltanor.mobile.Fotostrana;
import ru.jaltanor.mobile.utils.funcs.Func;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String TBL_NOTIFY = "notify";

    private static final String DATABASE_NAME = "fotostrana";
    private static final int DATABASE_VERSION = 1;

    /**
     * onUpgrade drops only the tables named here, so any table added to the create script must
     * also be listed.
     */
    private static final String[] tables = {TBL_NOTIFY};

    // SQL Statement to create a new database.
    private static final String[] DATABASE_CREATE_SCRIPT = {
            "CREATE TABLE " + TBL_NOTIFY + " (_id INTEGER primary key autoincrement, " +
                    "type INTEGER, subtype TEXT, contentText TEXT, largeIconUrl TEXT, addTime INTEGER); "
    };

    private SQLiteDatabase sdb;
    private static DatabaseHelper sInstance;

    public static synchronized DatabaseHelper getInstance() {
        if (sInstance == null) {
            sInstance = new DatabaseHelper(Fotostrana.getAppContext());
        }
        return sInstance;
    }

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        try {
            sdb = getWritableDatabase();
        } catch (SQLiteException ex) {
            sdb = getReadableDatabase();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String scriptPart : DATABASE_CREATE_SCRIPT) {
            db.execSQL(scriptPart);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public int deleteNotifyByType(int type, String subType) {
        // The lambda can only capture effectively final locals, so the AtomicInteger carries the
        // deleted-row count out of it; the method returns 0 if the transaction did not run or
        // threw.
        AtomicInteger count = new AtomicInteger();
        transaction(() -> {
            String where;
            String[] whereArgs;
            // A null subtype deletes every row of the type, whatever its subtype.
            if (subType == null) {
                where = "type=?";
                whereArgs = new String[]{Integer.toString(type)};
            } else {
                where = "type=? AND subtype=?";
                whereArgs = new String[]{Integer.toString(type), subType};
            }
            count.set(sdb.delete(TBL_NOTIFY, where, whereArgs));
        });
        return count.get();
    }

    public int deleteNotifyByType(int type) {
        return deleteNotifyByType(type, null);
    }

    public Cursor getNotifiesByType(int type) {
        // The caller owns the returned cursor and must close it; _id is not among the selected
        // columns.
        return sdb.query(TBL_NOTIFY, new String[]{"type", "subtype", "contentText", "largeIconUrl", "addTime"}, "type=?",
                new String[]{Integer.toString(type)}, null, null, null);
    }

    public void saveNotify(int type, String subtype, String contentText, String uri) {
        transaction(() -> {
            ContentValues values = new ContentValues();
            values.put("type", type);
            values.put("subtype", subtype);
            values.put("contentText", contentText);
            values.put("largeIconUrl", uri);
            // Stored in seconds: 12345678 ms becomes 12345.
            values.put("addTime", System.currentTimeMillis() / 1000L);
            sdb.insert(TBL_NOTIFY, null, values);
        });
    }

    private void transaction (Func func) {
        // If this thread already holds the database lock, func is not run at all and nothing is
        // written.
        if (!sdb.isDbLockedByCurrentThread()) {
            sdb.enableWriteAheadLogging();
            sdb.beginTransactionNonExclusive();
            try {
                // If func throws, the exception is swallowed and setTransactionSuccessful is
                // skipped, so endTransaction rolls the work back.
                func.run();
                sdb.setTransactionSuccessful();
            } catch (Exception ex) {
            } finally {
                sdb.endTransaction();
            }
        }
    }
}
