/*
 * Backs AppDatabase with one table, MsgListDaoBean, keyed by a text id and holding a nullable text
 * datalist column. Room calls createOpenHelper once with the builder's configuration. The delegate
 * built there creates the table on a new file and checks an existing file's stored identity hash
 * and, after a migration, its schema. On open it gives the connection to the invalidation tracker,
 * so observers of MsgListDaoBean learn of writes. The DAO is built lazily and then shared.
 */
package com.talvira.businesssecretary.message.model.dao;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * AppDatabase implementation in the form the Room 1.1.1 compiler emits (no annotation processor
 * runs in this build). Holds the schema of MsgListDaoBean and hands out MsgDao_Impl. The identity
 * hash is the MD5 of the CREATE TABLE statement; it only has to agree between createAllTables and
 * the open check.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until the first userDao call, which builds it under the instance lock.
   */
  private volatile MsgDao _msgDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version and must equal the version in the
    // @Database annotation. The hash given twice at the end must equal the one createAllTables
    // writes, or opening an existing file throws.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types, NOT NULL and the primary key here must match the TableInfo built in
        // validateMigration; changing one without the other makes that check throw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MsgListDaoBean` (`id` TEXT NOT NULL, `datalist` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8a3d4cf360b892abece21e80dc8258b2\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `MsgListDaoBean`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks added on the builder. The builder in AppDatabase adds none,
        // so this loop runs only if one is added there.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised, because the tracker does its setup
        // on this same connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The expected shape: id is TEXT NOT NULL at primary-key position 1, datalist is nullable
        // TEXT outside the key, and there are no foreign keys or indices. This is compared with
        // what SQLite reports for the table.
        final HashMap<String, TableInfo.Column> _columnsMsgListDaoBean = new HashMap<String, TableInfo.Column>(2);
        _columnsMsgListDaoBean.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMsgListDaoBean.put("datalist", new TableInfo.Column("datalist", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgListDaoBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsgListDaoBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsgListDaoBean = new TableInfo("MsgListDaoBean", _columnsMsgListDaoBean, _foreignKeysMsgListDaoBean, _indicesMsgListDaoBean);
        final TableInfo _existingMsgListDaoBean = TableInfo.read(_db, "MsgListDaoBean");
        if (! _infoMsgListDaoBean.equals(_existingMsgListDaoBean)) {
          throw new IllegalStateException("Migration didn't properly handle MsgListDaoBean(com.talvira.businesssecretary.message.model.bean.MsgListDaoBean).\n"
                  + " Expected:\n" + _infoMsgListDaoBean + "\n"
                  + " Found:\n" + _existingMsgListDaoBean);
        }
      }
    }, "8a3d4cf360b892abece21e80dc8258b2", "8a3d4cf360b892abece21e80dc8258b2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only this table name is tracked, so only writes to MsgListDaoBean reach observers.
    return new InvalidationTracker(this, "MsgListDaoBean");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MsgListDaoBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint and VACUUM shrink the file. VACUUM is
      // skipped while an outer transaction is still open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MsgDao userDao() {
    // Fast path without the lock once the DAO is built; the inner null check stops two threads
    // from each creating a MsgDao_Impl.
    if (_msgDao != null) {
      return _msgDao;
    } else {
      synchronized(this) {
        if(_msgDao == null) {
          _msgDao = new MsgDao_Impl(this);
        }
        return _msgDao;
      }
    }
  }
}
