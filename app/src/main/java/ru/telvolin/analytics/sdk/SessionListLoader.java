/*
 * Reads every row of the query it is given into a list of SessionEntity, keeping the cursor's row
 * order. SessionDao.getActiveSessions uses it for the active sessions ordered by sessionIndex. The
 * loader owns its query and releases it when call() ends. After that, neither the query nor the
 * loader may be used again.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SessionListLoader implements Callable<List<SessionEntity>> {
   public final SessionDao dao;
   public final RoomSQLiteQuery query;

   public SessionListLoader(SessionDao dao, RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   public final List<SessionEntity> call() throws Exception {
      RoomSQLiteQuery query = this.query;
      // The null argument means no cancellation signal is passed to this read.
      Cursor cursor = DBUtil.query(this.dao.database, query, false, null);

      List<SessionEntity> result;
      try {
         // Columns are found by name, so the select order does not matter. A missing column throws
         // before any row is read.
         int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
         int sessionIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionIndex");
         int backgroundTimeStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundTimeStart");
         int backgroundTimeoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundTimeout");
         int backgroundCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundCount");
         int isForegroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isForeground");
         int sessionCountActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionCountActionForCurrentSession");
         int sessionCountForDeviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionCountForDevice");
         int eventIndexInSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventIndexInSession");
         int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
         int sessionActiveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionActiveTime");
         int sessionActiveTimeoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionActiveTimeout");
         int startTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTimestamp");
         int lifetimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lifetime");
         // The list is sized to the row count up front; three rows give capacity 3. An empty
         // cursor yields an empty list, never null.
         ArrayList<SessionEntity> sessions = new ArrayList<>(cursor.getCount());

         // The cursor starts before the first row, so moveToNext visits each row exactly once,
         // beginning with the first.
         while(cursor.moveToNext()) {
            String sessionId;
            // sessionId is the only column checked for SQL NULL before reading.
            if (cursor.isNull(sessionIdIndex)) {
               sessionId = null;
            } else {
               sessionId = cursor.getString(sessionIdIndex);
            }

            int sessionIndex = cursor.getInt(sessionIndexIndex);
            long backgroundTimeStart = cursor.getLong(backgroundTimeStartIndex);
            int backgroundTimeout = cursor.getInt(backgroundTimeoutIndex);
            long backgroundCount = cursor.getLong(backgroundCountIndex);
            boolean isForeground;
            // Stored integers map to booleans: any nonzero value, such as 1 or 2, means true.
            if (cursor.getInt(isForegroundIndex) != 0) {
               isForeground = true;
            } else {
               isForeground = false;
            }

            long sessionCountAction = cursor.getLong(sessionCountActionIndex);
            long sessionCountForDevice = cursor.getLong(sessionCountForDeviceIndex);
            long eventIndexInSession = cursor.getLong(eventIndexInSessionIndex);
            boolean isActive;
            if (cursor.getInt(isActiveIndex) != 0) {
               isActive = true;
            } else {
               isActive = false;
            }

            // The arguments follow SessionEntity's constructor order, the same order
            // ActiveSessionLoader and observeActiveSession use. A constructor change must be
            // applied to all three.
            sessions.add(new SessionEntity(sessionId, sessionIndex, backgroundTimeStart, backgroundTimeout, backgroundCount, isForeground, sessionCountAction, sessionCountForDevice, eventIndexInSession, isActive, cursor.getLong(sessionActiveTimeIndex), cursor.getInt(sessionActiveTimeoutIndex), cursor.getLong(startTimestampIndex), cursor.getInt(lifetimeIndex)));
         }

         result = sessions;
      } finally {
         // These steps run even when a row fails to read. In that case the exception propagates
         // and no partial list is returned.
         cursor.close();
         query.release();
      }

      return result;
   }
}
