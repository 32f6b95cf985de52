/*
 * Opens the SQLite database behind EmojiRoomDatabase through an open helper whose callback
 * creates, drops, validates and opens the single font_table, and stores a schema identity hash
 * that is compared on each open. createOpenHelper wires that callback into the helper factory from
 * the configuration. createInvalidationTracker watches font_table for changes, and fontDao lazily
 * builds one shared FontDao_Impl bound to this database. clearAllTables deletes every row and then
 * compacts the file.
 */
package com.norsanor.commonmodule.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of EmojiRoomDatabase (schema version 2, one table: font_table). Room finds
 * it by name (EmojiRoomDatabase + "_Impl") when the builder builds the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmojiRoomDatabase_Impl extends EmojiRoomDatabase {
  // volatile so the unlocked first check in fontDao never sees a partly built instance published
  // by another thread.
  private volatile FontDao _fontDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 2 passed to the Delegate is the schema version; the two equal strings are the identity
    // hash and the legacy hash that RoomOpenHelper checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `font_table` (`id` INTEGER NOT NULL, `name` TEXT, `downloadUrl` TEXT, `filePath` TEXT, `iconUrl` TEXT, `downloaded` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps the identity hash in one fixed row, and INSERT OR REPLACE keeps
        // it at one row on re-creation.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ebaca3837740ad9be8b3130f25bc99b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `font_table`");
        // Callbacks are optional, so a null list is skipped; each registered callback is told
        // about the destructive migration after the table is dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker and the user callbacks run, because
        // both work through this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops Room's FTS sync triggers before a migration alters tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsFontTable = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, type, not-null, position in the primary key (1 for id, 0
        // otherwise) and default value; id and downloaded are the only NOT NULL columns, as in the
        // CREATE TABLE statement.
        _columnsFontTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFontTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFontTable.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFontTable.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFontTable.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFontTable.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFontTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFontTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFontTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFontTable = new TableInfo("font_table", _columnsFontTable, _foreignKeysFontTable, _indicesFontTable);
        final TableInfo _existingFontTable = TableInfo.read(db, "font_table");
        // Any difference in columns, nullability, keys or indices fails validation with a message
        // showing both definitions.
        if (!_infoFontTable.equals(_existingFontTable)) {
          return new RoomOpenHelper.ValidationResult(false, "font_table(com.norsanor.commonmodule.db.FontBean).\n"
                  + " Expected:\n" + _infoFontTable + "\n"
                  + " Found:\n" + _existingFontTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6ebaca3837740ad9be8b3130f25bc99b", "6ebaca3837740ad9be8b3130f25bc99b");
    // The file name and the helper factory both come from the builder's configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only font_table is tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "font_table");
  }

  @Override
  public void clearAllTables() {
    // Called on the main thread, this throws before touching the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs in a transaction, so a failure leaves the rows in place.
      _db.execSQL("DELETE FROM `font_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in finally so write-ahead log pages reach the main file even when the
      // delete failed; SQLite rejects VACUUM inside a transaction, so it only runs when none is
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // FontDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(FontDao.class, FontDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FontDao fontDao() {
    // Double-checked locking: the fast path skips the lock, and the recheck inside it ensures only
    // one FontDao_Impl is ever built.
    if (_fontDao != null) {
      return _fontDao;
    } else {
      synchronized(this) {
        if(_fontDao == null) {
          _fontDao = new FontDao_Impl(this);
        }
        return _fontDao;
      }
    }
  }
}
