/*
 * Binds an ErrorEventEntity into Room's INSERT OR REPLACE statement for error_events. The event is
 * stored as a blob made by ByteArrayConverter, and the sending flag as 1 or 0.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class ErrorEventInsertAdapter extends EntityInsertionAdapter {
   public final ErrorEventDaoImpl dao;

   public ErrorEventInsertAdapter(ErrorEventDaoImpl dao, AnalyticsDatabase database) {
      super(database);
      this.dao = dao;
   }

   /**
    * Parameter indexes 1 to 4 follow the column list in createQuery, so both must change together.
    */
   public final void bind(SupportSQLiteStatement statement, Object obj) {
      ErrorEventEntity entity = (ErrorEventEntity)obj;
      ByteArrayConverter converter = this.dao.converters;      
      EmitterEvent event = entity.event;
      converter.getClass();
      byte[] bytes = ByteArrayConverter.toBytes(event);
      // A null result from the converter is stored as SQL NULL, not as an empty blob.
      if (bytes == null) {
         statement.bindNull(1);
      } else {
         statement.bindBlob(1, bytes);
      }

      // The SQL wraps this value in nullif(?, 0), so an id of 0 is inserted as NULL and the table
      // may assign a key. A nonzero id, such as 7, is bound as is, and with OR REPLACE a clashing
      // row is overwritten.
      statement.bindLong(2, entity.id);
      statement.bindLong(3, (long)entity.attemptNumber);
      statement.bindLong(4, entity.isSending ? 1L : 0L);
   }

   public final String createQuery() {
      return "INSERT OR REPLACE INTO `error_events` (`event`,`id`,`attempt_number`,`is_sending`) VALUES (?,nullif(?, 0),?,?)";
   }
}
