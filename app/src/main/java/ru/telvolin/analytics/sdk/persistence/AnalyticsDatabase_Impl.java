/*
 * Defines the SQLite schema for eight tables and hands out one lazily built data access object for
 * each group of tables. The tables hold session, network, emitter and preference settings, session
 * counters, and event payloads stored as blobs with attempt and sending columns. Room calls
 * createOpenHelper when the database is first needed. Its callback creates the tables on a fresh
 * file, drops them on a destructive migration, checks the stored identity hash when the database
 * opens, and after migrations compares the live schema with the expected column and index lists.
 * The invalidation tracker covers the same eight table names, and clearAllTables empties all of
 * them in one transaction before compacting the file.
 */
package ru.telvolin.analytics.sdk.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.telvolin.analytics.sdk.ConfigDao;
import ru.telvolin.analytics.sdk.EventDao;
import ru.telvolin.analytics.sdk.SessionConfigStore;
import ru.telvolin.analytics.sdk.PreferenceDaoImpl;
import ru.telvolin.analytics.sdk.CommonEventDaoImpl;
import ru.telvolin.analytics.sdk.SessionCounterStore;
import ru.telvolin.analytics.sdk.EmitterConfigDao;
import ru.telvolin.analytics.sdk.SessionDaoImpl;
import ru.telvolin.analytics.sdk.SessionWithRemovedEventDao;
import ru.telvolin.analytics.sdk.ErrorEventDao2;
import ru.telvolin.analytics.sdk.EmitterConfigDaoImpl;
import ru.telvolin.analytics.sdk.EmitterConfigStore;
import ru.telvolin.analytics.sdk.NetworkConfigDao;
import ru.telvolin.analytics.sdk.SessionDao;
import ru.telvolin.analytics.sdk.ErrorEventDaoImpl;
import ru.telvolin.analytics.sdk.NetworkConfigDaoImpl;

/**
 * Concrete database behind the abstract getters declared in AnalyticsDatabase. Each getter builds
 * its DAO with this instance as the database, so all DAOs share one open helper, one transaction
 * scope and one invalidation tracker.
 */
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
  /**
   * Cached DAO, null until its getter first runs. It is volatile so a thread that reads it outside
   * the lock in the getter sees an object another thread fully built. The seven fields below
   * follow the same rule.
   */
  public volatile CommonEventDaoImpl sessionConfigDao;

  /**
   * Filled by getNetworkConfigDao on its first call and reused afterwards.
   */
  public volatile NetworkConfigDaoImpl networkConfigDao;

  public volatile EmitterConfigDaoImpl emitterConfigDao;

  public volatile ErrorEventDaoImpl errorEventsTableDao;

  /**
   * Filled by getSessionDao; its declared type is the class it is built from, not the interface
   * the getter returns.
   */
  public volatile SessionDao sessionDao;

  public volatile SessionDaoImpl sessionWithRemovedEventDao;

  public volatile PreferenceDaoImpl eventDao;

  public volatile EmitterConfigStore emitterConfigTableDao;

  /**
   * Wraps a RoomOpenHelper callback in the platform open helper. The schema callbacks below run
   * only when that helper actually opens the database, not when this method returns.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Room compares the version passed to the delegate with the one stored in the file. A lower
    // stored version runs migrations from config, or runs dropAllTables then createAllTables when
    // destructive fallback applies.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(34) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only for a new database file, and IF NOT EXISTS makes a repeated statement
        // harmless. The column names, types and NOT NULL flags here must match onValidateSchema,
        // because migrated databases are checked against that description.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_config` (`id` INTEGER NOT NULL, `backgroundTimeout` INTEGER NOT NULL, `activeTimeout` INTEGER NOT NULL, `lifetime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `network_config` (`id` INTEGER NOT NULL, `endPoint` TEXT, `flowId` TEXT NOT NULL, `batchSize` TEXT NOT NULL, `forcedBatchSize` TEXT NOT NULL, `errorBatchSize` TEXT NOT NULL, `forceBatchSizeEventsLimit` INTEGER NOT NULL, `minErrorsInCache` INTEGER NOT NULL, `countRequest` INTEGER NOT NULL, `networkTrafficEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `emitter_config` (`id` INTEGER NOT NULL, `idleTimeout` TEXT NOT NULL, `sendRetryTimeout` INTEGER NOT NULL, `sendRetryTimeoutMax` INTEGER NOT NULL, `eventStorageLimit` INTEGER NOT NULL, `errorsStorageLimit` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // sessionIndex is the AUTOINCREMENT rowid key, so SQLite never reuses a value after rows
        // are deleted. sessionId is a separate text key, kept unique by the index two lines below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`sessionId` TEXT NOT NULL, `sessionIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backgroundTimeStart` INTEGER NOT NULL, `backgroundTimeout` INTEGER NOT NULL, `backgroundCount` INTEGER NOT NULL, `isForeground` INTEGER NOT NULL, `sessionCountActionForCurrentSession` INTEGER NOT NULL, `sessionCountForDevice` INTEGER NOT NULL, `eventIndexInSession` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `sessionActiveTime` INTEGER NOT NULL, `sessionActiveTimeout` INTEGER NOT NULL, `startTimestamp` INTEGER NOT NULL, `lifetime` INTEGER NOT NULL)");
        // This unique index repeats the primary key's own uniqueness but is part of the expected
        // schema. onValidateSchema lists it, so dropping it here would fail validation after a
        // migration.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_sessionIndex` ON `session` (`sessionIndex`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_sessionId` ON `session` (`sessionId`)");
        // Non-unique index on isActive, so many session rows may share the same value while
        // lookups filtering on it avoid a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_session_isActive` ON `session` (`isActive`)");
        // installId and appSetId lack NOT NULL, matching notNull false in onValidateSchema. id has
        // no AUTOINCREMENT, so callers supply the key value themselves.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `preference` (`id` INTEGER NOT NULL, `installId` TEXT, `appSetId` TEXT, PRIMARY KEY(`id`))");
        // common_events and error_events share one layout: a required blob, an autoincrement id,
        // and two required integer columns with snake_case names.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `common_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `error_events` (`event` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attempt_number` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL)");
        // Same key layout as session, with an autoincrement sessionIndex and a text sessionId made
        // unique by the two indexes below; countRemoved is the only other column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session_with_removed_event` (`sessionId` TEXT NOT NULL, `sessionIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `countRemoved` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_event_sessionIndex` ON `session_with_removed_event` (`sessionIndex`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_session_with_removed_event_sessionId` ON `session_with_removed_event` (`sessionId`)");
        // Room's own bookkeeping table. It is absent from the drop, delete and invalidation lists,
        // so it survives dropAllTables and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash. On later opens RoomOpenHelper compares the stored value
        // with the first hash passed to its constructor, and throws unless that hash or the
        // second, legacy one matches.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '423e6a05410af2ea4b98fc35d7fd2af9')");
      }

      // Runs on destructive migration and drops the eight data tables while leaving
      // room_master_table. RoomOpenHelper follows it with createAllTables, which rebuilds the
      // tables and rewrites the hash.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `session_config`");
        _db.execSQL("DROP TABLE IF EXISTS `network_config`");
        _db.execSQL("DROP TABLE IF EXISTS `emitter_config`");
        _db.execSQL("DROP TABLE IF EXISTS `session`");
        _db.execSQL("DROP TABLE IF EXISTS `preference`");
        _db.execSQL("DROP TABLE IF EXISTS `common_events`");
        _db.execSQL("DROP TABLE IF EXISTS `error_events`");
        _db.execSQL("DROP TABLE IF EXISTS `session_with_removed_event`");
        // Callbacks are told only after the tables are gone. mCallbacks is null when no callback
        // was added on the builder, hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh database, letting each registered callback seed rows
      // before any DAO query.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, before any DAO can query.
      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the tracker and callbacks run, because both may issue
        // statements through this RoomDatabase.
        mDatabase = _db;
        // Sets up change tracking for the tables named in createInvalidationTracker; observers
        // depend on this being done once per open.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers before migrations so a migration can alter tables
      // without stale triggers firing.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs rebuilding after a migration because no FTS tables or views are declared in
      // this schema.
      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the eight tables in a fixed order and returns at the first mismatch, with a message
      // showing the expected and found definitions. RoomOpenHelper then reports that failure.
      // Success needs every table to agree on columns, types, nullability, primary key positions,
      // foreign keys and indexes.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each map's initial capacity equals its table's column count.
        final HashMap<String, TableInfo.Column> _columnsSessionConfiguration = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, declared type, notNull, primary key position and default
        // value. Position 1 marks the first key column and 0 a non-key column, so session_config's
        // key is id alone.
        _columnsSessionConfiguration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionConfiguration.put("backgroundTimeout", new TableInfo.Column("backgroundTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionConfiguration.put("activeTimeout", new TableInfo.Column("activeTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionConfiguration.put("lifetime", new TableInfo.Column("lifetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionConfiguration = new TableInfo("session_config", _columnsSessionConfiguration, _foreignKeysSessionConfiguration, _indicesSessionConfiguration);
        final TableInfo _existingSessionConfiguration = TableInfo.read(_db, "session_config");
        if (! _infoSessionConfiguration.equals(_existingSessionConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "session_config(ru.telvolin.analytics.sdk.session.data.entities.SessionConfigurationEntity).\n"
                  + " Expected:\n" + _infoSessionConfiguration + "\n"
                  + " Found:\n" + _existingSessionConfiguration);
        }
        final HashMap<String, TableInfo.Column> _columnsNetworkConfiguration = new HashMap<String, TableInfo.Column>(10);
        _columnsNetworkConfiguration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // endPoint is the only nullable column in network_config. The remaining columns are
        // notNull true here and NOT NULL in createAllTables.
        _columnsNetworkConfiguration.put("endPoint", new TableInfo.Column("endPoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkConfiguration.put("flowId", new TableInfo.Column("flowId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkConfiguration.put("batchSize", new TableInfo.Column("batchSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkConfiguration.put("forcedBatchSize", new TableInfo.Column("forcedBatchSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkConfiguration.put("errorBatchSize", new TableInfo.Column("errorBatchSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkConfiguration.put("forceBatchSizeEventsLimit", new TableInfo.Column("forceBatchSizeEventsLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkConfiguration.put("minErrorsInCache", new TableInfo.Column("minErrorsInCache", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkConfiguration.put("countRequest", new TableInfo.Column("countRequest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkConfiguration.put("networkTrafficEnabled", new TableInfo.Column("networkTrafficEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetworkConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetworkConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetworkConfiguration = new TableInfo("network_config", _columnsNetworkConfiguration, _foreignKeysNetworkConfiguration, _indicesNetworkConfiguration);
        final TableInfo _existingNetworkConfiguration = TableInfo.read(_db, "network_config");
        if (! _infoNetworkConfiguration.equals(_existingNetworkConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "network_config(ru.telvolin.analytics.sdk.network.database.entity.NetworkConfigurationEntity).\n"
                  + " Expected:\n" + _infoNetworkConfiguration + "\n"
                  + " Found:\n" + _existingNetworkConfiguration);
        }
        final HashMap<String, TableInfo.Column> _columnsEmitterConfig = new HashMap<String, TableInfo.Column>(6);
        _columnsEmitterConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmitterConfig.put("idleTimeout", new TableInfo.Column("idleTimeout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmitterConfig.put("sendRetryTimeout", new TableInfo.Column("sendRetryTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmitterConfig.put("sendRetryTimeoutMax", new TableInfo.Column("sendRetryTimeoutMax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmitterConfig.put("eventStorageLimit", new TableInfo.Column("eventStorageLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmitterConfig.put("errorsStorageLimit", new TableInfo.Column("errorsStorageLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmitterConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmitterConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmitterConfig = new TableInfo("emitter_config", _columnsEmitterConfig, _foreignKeysEmitterConfig, _indicesEmitterConfig);
        final TableInfo _existingEmitterConfig = TableInfo.read(_db, "emitter_config");
        if (! _infoEmitterConfig.equals(_existingEmitterConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "emitter_config(ru.telvolin.analytics.sdk.emitter.database.entities.EmitterConfigurationEntity).\n"
                  + " Expected:\n" + _infoEmitterConfig + "\n"
                  + " Found:\n" + _existingEmitterConfig);
        }
        // session has 14 columns, matching both the capacity and the CREATE TABLE statement, and
        // sessionIndex at position 1 is its sole key.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(14);
        _columnsSession.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sessionIndex", new TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("backgroundTimeStart", new TableInfo.Column("backgroundTimeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("backgroundTimeout", new TableInfo.Column("backgroundTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("backgroundCount", new TableInfo.Column("backgroundCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isForeground", new TableInfo.Column("isForeground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sessionCountActionForCurrentSession", new TableInfo.Column("sessionCountActionForCurrentSession", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sessionCountForDevice", new TableInfo.Column("sessionCountForDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("eventIndexInSession", new TableInfo.Column("eventIndexInSession", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sessionActiveTime", new TableInfo.Column("sessionActiveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("sessionActiveTimeout", new TableInfo.Column("sessionActiveTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("startTimestamp", new TableInfo.Column("startTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("lifetime", new TableInfo.Column("lifetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        // Indexes count toward equality. Each entry gives the name, uniqueness, columns and sort
        // order, so a renamed index, or one created without UNIQUE, fails validation.
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(3);
        _indicesSession.add(new TableInfo.Index("index_session_sessionIndex", true, Arrays.asList("sessionIndex"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_session_sessionId", true, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        _indicesSession.add(new TableInfo.Index("index_session_isActive", false, Arrays.asList("isActive"), Arrays.asList("ASC")));
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(_db, "session");
        if (! _infoSession.equals(_existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "session(ru.telvolin.analytics.sdk.session.data.entities.SessionEntity).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        final HashMap<String, TableInfo.Column> _columnsPreference = new HashMap<String, TableInfo.Column>(3);
        _columnsPreference.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // installId and appSetId are the only optional preference columns, matching their lack of
        // NOT NULL.
        _columnsPreference.put("installId", new TableInfo.Column("installId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreference.put("appSetId", new TableInfo.Column("appSetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreference = new TableInfo("preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
        final TableInfo _existingPreference = TableInfo.read(_db, "preference");
        if (! _infoPreference.equals(_existingPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "preference(ru.telvolin.analytics.sdk.preferences.entities.PreferenceEntity).\n"
                  + " Expected:\n" + _infoPreference + "\n"
                  + " Found:\n" + _existingPreference);
        }
        final HashMap<String, TableInfo.Column> _columnsCommonEvents = new HashMap<String, TableInfo.Column>(4);
        // The snake_case names attempt_number and is_sending must stay identical to the CREATE
        // TABLE statement; a spelling difference alone fails validation.
        _columnsCommonEvents.put("event", new TableInfo.Column("event", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonEvents.put("attempt_number", new TableInfo.Column("attempt_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonEvents.put("is_sending", new TableInfo.Column("is_sending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonEvents = new TableInfo("common_events", _columnsCommonEvents, _foreignKeysCommonEvents, _indicesCommonEvents);
        final TableInfo _existingCommonEvents = TableInfo.read(_db, "common_events");
        if (! _infoCommonEvents.equals(_existingCommonEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "common_events(ru.telvolin.analytics.sdk.emitter.database.entities.CommonEventEntity).\n"
                  + " Expected:\n" + _infoCommonEvents + "\n"
                  + " Found:\n" + _existingCommonEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsErrorEvents = new HashMap<String, TableInfo.Column>(4);
        _columnsErrorEvents.put("event", new TableInfo.Column("event", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorEvents.put("attempt_number", new TableInfo.Column("attempt_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorEvents.put("is_sending", new TableInfo.Column("is_sending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorEvents = new TableInfo("error_events", _columnsErrorEvents, _foreignKeysErrorEvents, _indicesErrorEvents);
        final TableInfo _existingErrorEvents = TableInfo.read(_db, "error_events");
        if (! _infoErrorEvents.equals(_existingErrorEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "error_events(ru.telvolin.analytics.sdk.emitter.database.entities.ErrorEventEntity).\n"
                  + " Expected:\n" + _infoErrorEvents + "\n"
                  + " Found:\n" + _existingErrorEvents);
        }
        // Same check for session_with_removed_event, including both unique indexes, on
        // sessionIndex and on sessionId.
        final HashMap<String, TableInfo.Column> _columnsSessionWithRemovedEvent = new HashMap<String, TableInfo.Column>(3);
        _columnsSessionWithRemovedEvent.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionWithRemovedEvent.put("sessionIndex", new TableInfo.Column("sessionIndex", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionWithRemovedEvent.put("countRemoved", new TableInfo.Column("countRemoved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionWithRemovedEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionWithRemovedEvent = new HashSet<TableInfo.Index>(2);
        _indicesSessionWithRemovedEvent.add(new TableInfo.Index("index_session_with_removed_event_sessionIndex", true, Arrays.asList("sessionIndex"), Arrays.asList("ASC")));
        _indicesSessionWithRemovedEvent.add(new TableInfo.Index("index_session_with_removed_event_sessionId", true, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        final TableInfo _infoSessionWithRemovedEvent = new TableInfo("session_with_removed_event", _columnsSessionWithRemovedEvent, _foreignKeysSessionWithRemovedEvent, _indicesSessionWithRemovedEvent);
        final TableInfo _existingSessionWithRemovedEvent = TableInfo.read(_db, "session_with_removed_event");
        if (! _infoSessionWithRemovedEvent.equals(_existingSessionWithRemovedEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "session_with_removed_event(ru.telvolin.analytics.sdk.session.data.entities.SessionWithRemovedEventEntity).\n"
                  + " Expected:\n" + _infoSessionWithRemovedEvent + "\n"
                  + " Found:\n" + _existingSessionWithRemovedEvent);
        }
        // Reached only when all eight tables matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "423e6a05410af2ea4b98fc35d7fd2af9", "4e2b15616bb8c9f7e4a87b6fec465fb4");
    // Takes the context and file name from config. With the framework helper, a null name opens an
    // in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in config chooses the SQLite implementation, and the helper is returned
    // without being opened.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No FTS shadow tables or views exist, so both maps are empty.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The varargs list names every table whose writes notify observers. A table created above but
    // left off this list would change without notifying anyone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "session_config","network_config","emitter_config","session","preference","common_events","error_events","session_with_removed_event");
  }

  /**
   * Deletes every row from the eight data tables but keeps their schema and room_master_table.
   */
  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The transaction goes through super rather than _db, so Room also syncs its invalidation
    // tracker when the transaction begins and ends.
    try {
      super.beginTransaction();
      // The deletes form one unit: if any of them throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back all eight tables. DELETE leaves AUTOINCREMENT counters in
      // sqlite_sequence, so if the last sessionIndex was 56, the next session row after clearing
      // gets 57, not 1.
      _db.execSQL("DELETE FROM `session_config`");
      _db.execSQL("DELETE FROM `network_config`");
      _db.execSQL("DELETE FROM `emitter_config`");
      _db.execSQL("DELETE FROM `session`");
      _db.execSQL("DELETE FROM `preference`");
      _db.execSQL("DELETE FROM `common_events`");
      _db.execSQL("DELETE FROM `error_events`");
      _db.execSQL("DELETE FROM `session_with_removed_event`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete failed, so the exception still propagates, but only after the
      // checkpoint and VACUUM below.
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log into the main file before compaction. The
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is open, and the file then stays uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO type to the type converter classes it needs. All eight lists are empty, so Room
   * has no converter instances to check for this database.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionConfigStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NetworkConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EmitterConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SessionWithRemovedEventDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SessionCounterStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EventDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ErrorEventDao2.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * The set is empty, so the builder need not be given any auto-migration spec instances.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns no migrations, so reaching version 34 relies only on migrations from the builder
   * configuration or on destructive fallback.
   */
  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Double-checked locking: after the first call the unsynchronized read returns at once. The lock
   * plus the second null check make concurrent first calls build a single CommonEventDaoImpl. All
   * eight getters lock on this, so their first calls briefly serialize with each other.
   */
  @Override
  public final SessionConfigStore getSessionConfigDao() {
    if (sessionConfigDao != null) {
      return sessionConfigDao;
    } else {
      synchronized(this) {
        if(sessionConfigDao == null) {
          sessionConfigDao = new CommonEventDaoImpl(this);
        }
        return sessionConfigDao;
      }
    }
  }

  /**
   * Same lazy pattern, building a NetworkConfigDaoImpl on the first call and returning that one
   * instance afterwards.
   */
  @Override
  public final NetworkConfigDao getNetworkConfigDao() {
    if (networkConfigDao != null) {
      return networkConfigDao;
    } else {
      synchronized(this) {
        if(networkConfigDao == null) {
          networkConfigDao = new NetworkConfigDaoImpl(this);
        }
        return networkConfigDao;
      }
    }
  }

  /**
   * Same lazy pattern, building an EmitterConfigDaoImpl on the first call.
   */
  @Override
  public final EmitterConfigDao getEmitterConfigDao() {
    if (emitterConfigDao != null) {
      return emitterConfigDao;
    } else {
      synchronized(this) {
        if(emitterConfigDao == null) {
          emitterConfigDao = new EmitterConfigDaoImpl(this);
        }
        return emitterConfigDao;
      }
    }
  }

  /**
   * Same lazy pattern, building an ErrorEventDaoImpl and returning it as ConfigDao.
   */
  @Override
  public final ConfigDao getErrorEventsTableDao() {
    if (errorEventsTableDao != null) {
      return errorEventsTableDao;
    } else {
      synchronized(this) {
        if(errorEventsTableDao == null) {
          errorEventsTableDao = new ErrorEventDaoImpl(this);
        }
        return errorEventsTableDao;
      }
    }
  }

  /**
   * Same lazy pattern, building a SessionDao and returning it as SessionWithRemovedEventDao.
   */
  @Override
  public final SessionWithRemovedEventDao getSessionDao() {
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          sessionDao = new SessionDao(this);
        }
        return sessionDao;
      }
    }
  }

  /**
   * Same lazy pattern, building a SessionDaoImpl and returning it as SessionCounterStore.
   */
  @Override
  public final SessionCounterStore getSessionWithRemovedEventDao() {
    if (sessionWithRemovedEventDao != null) {
      return sessionWithRemovedEventDao;
    } else {
      synchronized(this) {
        if(sessionWithRemovedEventDao == null) {
          sessionWithRemovedEventDao = new SessionDaoImpl(this);
        }
        return sessionWithRemovedEventDao;
      }
    }
  }

  /**
   * Same lazy pattern, building a PreferenceDaoImpl and returning it as EventDao.
   */
  @Override
  public final EventDao getEventDao() {
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new PreferenceDaoImpl(this);
        }
        return eventDao;
      }
    }
  }

  /**
   * Same lazy pattern, building an EmitterConfigStore and returning it as ErrorEventDao2.
   */
  @Override
  public final ErrorEventDao2 getEmitterConfigTableDao() {
    if (emitterConfigTableDao != null) {
      return emitterConfigTableDao;
    } else {
      synchronized(this) {
        if(emitterConfigTableDao == null) {
          emitterConfigTableDao = new EmitterConfigStore(this);
        }
        return emitterConfigTableDao;
      }
    }
  }
}
