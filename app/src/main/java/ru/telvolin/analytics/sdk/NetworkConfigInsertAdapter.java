/*
 * Binds a NetworkConfigurationEntity to Room's INSERT OR REPLACE statement for network_config, one
 * parameter per column in createQuery's order. endPoint and flowId may be stored as NULL. The
 * three BatchSize fields are stored as text from BatchSizeKt.batchSizeToString, and the traffic
 * flag as 1 or 0.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.analytics.sdk.network.model.BatchSize;
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class NetworkConfigInsertAdapter extends EntityInsertionAdapter {
   public final NetworkConfigDaoImpl dao;

   public NetworkConfigInsertAdapter(NetworkConfigDaoImpl dao, AnalyticsDatabase database) {
      super(database);
      this.dao = dao;
   }

   public final void bind(SupportSQLiteStatement statement, Object obj) {
      NetworkConfigurationEntity entity = (NetworkConfigurationEntity)obj;
      // configId fills the id column. With OR REPLACE, saving an entity that clashes with an
      // existing row replaces that row instead of failing.
      statement.bindLong(1, entity.configId);
      String endPoint = entity.endPoint;
      if (endPoint == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, endPoint);
      }

      String flowId = entity.flowId;
      if (flowId == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, flowId);
      }

      BatchSizeKt converter = this.dao.converter;
      BatchSize batchSize = entity.batchSize;
      // getClass only throws if the converter field were null. The conversion itself is a static
      // call made with the entity's value.
      converter.getClass();
      statement.bindString(4, BatchSizeKt.batchSizeToString(batchSize));
      BatchSizeKt converter2 = this.dao.converter;
      BatchSize forcedBatchSize = entity.forcedBatchSize;
      converter2.getClass();
      statement.bindString(5, BatchSizeKt.batchSizeToString(forcedBatchSize));
      BatchSizeKt converter3 = this.dao.converter;
      BatchSize errorBatchSize = entity.errorBatchSize;
      converter3.getClass();
      statement.bindString(6, BatchSizeKt.batchSizeToString(errorBatchSize));
      statement.bindLong(7, entity.forceBatchSizeEventsLimit);
      // The int fields are widened to long because SQLite integer binding takes a long.
      statement.bindLong(8, (long)entity.minErrorsInCache);
      statement.bindLong(9, (long)entity.countRequest);
      statement.bindLong(10, entity.networkTrafficEnabled ? 1L : 0L);
   }

   public final String createQuery() {
      // The column order here fixes parameter indexes 1 to 10 used in bind.
      return "INSERT OR REPLACE INTO `network_config` (`id`,`endPoint`,`flowId`,`batchSize`,`forcedBatchSize`,`errorBatchSize`,`forceBatchSizeEventsLimit`,`minErrorsInCache`,`countRequest`,`networkTrafficEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }
}
