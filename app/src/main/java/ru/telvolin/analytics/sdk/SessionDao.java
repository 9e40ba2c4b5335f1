/*
 * Provides Room access to the session table. Writes (insert, update, delete) run as transactions
 * through small callables passed to CoroutinesRoom.execute. Reads choose sessions by sessionIndex,
 * optionally only rows with isActive = 1. One-shot reads give a freshly acquired query to a loader
 * that releases it after use. observeActiveSession instead reuses one query on every change to
 * session and frees it only when its callable is finalized. Methods take a Continuation and return
 * Object, following the Kotlin suspend calling form.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class SessionDao implements SessionWithRemovedEventDao {
    /**
     * Loaders created by this DAO read this field to run their queries.
     */
    public final RoomDatabase database;
    public final SessionInsertionAdapter insertAdapter;
    public final SessionUpdateAdapter updateAdapter;
    public final DeleteInactiveSessionStatement deleteAdapter;

    public SessionDao(AnalyticsDatabase database) {
        this.database = database;
        this.insertAdapter = new SessionInsertionAdapter(database);
        this.updateAdapter = new SessionUpdateAdapter(database);
        new DeleteSessionStatement(database);
        new ClearSessionsStatement(database);
        this.deleteAdapter = new DeleteInactiveSessionStatement(database);
    }

    @Override
    public Object insertSession(SessionEntity session, Continuation<? super Unit> continuation) {
        // The true argument runs the insert inside a transaction. The call completes with Unit.
        return CoroutinesRoom.execute(
            this.database, 
            true, 
            new InsertSessionCallable(this, session), 
            continuation
        );
    }

    @Override
    public Object updateSession(SessionEntity session, Continuation<? super Unit> continuation) {
        // Runs the update in a transaction, like insertSession.
        return CoroutinesRoom.execute(
                this.database, 
                true, 
                new UpdateSessionCallable(this, session), 
                continuation
        );
    }

    @Override
    public Object deleteSessions(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(
            this.database, 
            true, 
            new DeleteSessionsCallable(this), 
            continuation
        );
    }

    @Override
    public Object getLastSession(Continuation<? super SessionEntity> continuation) {
        // Takes the row with the largest sessionIndex, active or not. For example, indexes 3, 5
        // and 4 give the row with 5.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM session ORDER BY sessionIndex DESC LIMIT 1", 0);
        // The read runs outside a transaction. The cancellation signal lets Room abort the query
        // if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(
            this.database, 
            false, 
            DBUtil.createCancellationSignal(), 
            new LastSessionLoader(this, roomSQLiteQuery), 
            continuation
        );
    }

    @Override
    public Object getLastActiveSession(Continuation<? super SessionEntity> continuation) {
        // Takes the same ordering, but only among active rows. For example, inactive 5 and active
        // 4 give 4; with no active row, ActiveSessionLoader returns null.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex DESC LIMIT 1", 
            0
        );
        return CoroutinesRoom.execute(
            this.database, 
            false, 
            DBUtil.createCancellationSignal(), 
            new ActiveSessionLoader(this, roomSQLiteQuery), 
            continuation
        );
    }

    @Override
    public Flow<SessionEntity> observeActiveSession() {
        // One query per Flow, reused by every re-run, so the callable below must not release it in
        // call().
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex DESC LIMIT 1", 
            0
        );
        // Room re-runs the callable each time the session table changes, so the Flow emits the
        // newest active session, or null when none is active.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"session"}, new Callable<SessionEntity>() {
            // Returns the shared query to Room once the callable is garbage collected.
            public final void finalize() {
                roomSQLiteQuery.release();
            }

            @Override
            public SessionEntity call() throws Exception {
                Cursor cursor = DBUtil.query(SessionDao.this.database, roomSQLiteQuery, false, null);
                SessionEntity session = null;
                try {
                    int sessionIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                    int sessionIndexColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
                    int backgroundTimeStartColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundTimeStart");
                    int backgroundTimeoutColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundTimeout");
                    int backgroundCountColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundCount");
                    int isForegroundColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isForeground");
                    int sessionCountActionForCurrentSessionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionCountActionForCurrentSession");
                    int sessionCountForDeviceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionCountForDevice");
                    int eventIndexInSessionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventIndexInSession");
                    int isActiveColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    int sessionActiveTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionActiveTime");
                    int sessionActiveTimeoutColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionActiveTimeout");
                    int startTimestampColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTimestamp");
                    int lifetimeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lifetime");
                    if (cursor.moveToFirst()) {
                        // This mapping matches ActiveSessionLoader column for column. Keep the two
                        // in step if SessionEntity changes.
                        session = new SessionEntity(
                            cursor.isNull(sessionIdColumnIndex) ? null : cursor.getString(sessionIdColumnIndex),
                            cursor.getInt(sessionIndexColumnIndex),
                            cursor.getLong(backgroundTimeStartColumnIndex),
                            cursor.getInt(backgroundTimeoutColumnIndex),
                            cursor.getLong(backgroundCountColumnIndex),
                            cursor.getInt(isForegroundColumnIndex) != 0,
                            cursor.getLong(sessionCountActionForCurrentSessionColumnIndex),
                            cursor.getLong(sessionCountForDeviceColumnIndex),
                            cursor.getLong(eventIndexInSessionColumnIndex),
                            cursor.getInt(isActiveColumnIndex) != 0,
                            cursor.getLong(sessionActiveTimeColumnIndex),
                            cursor.getInt(sessionActiveTimeoutColumnIndex),
                            cursor.getLong(startTimestampColumnIndex),
                            cursor.getInt(lifetimeColumnIndex)
                        );
                    }
                    return session;
                } finally {
                    // Only the cursor is closed, so the query stays usable for the next emission.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Object getActiveSessions(Continuation<? super List<SessionEntity>> continuation) {
        // Unlike the single-row reads, this sorts ascending and has no LIMIT, so every active
        // session comes back, oldest index first. With none active, the result is an empty list.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex", 
            0
        );
        return CoroutinesRoom.execute(
            this.database, 
            false, 
            DBUtil.createCancellationSignal(), 
            new SessionListLoader(this, roomSQLiteQuery), 
            continuation
        );
    }
}
