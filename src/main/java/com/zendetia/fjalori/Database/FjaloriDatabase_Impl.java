/*
 * Room database implementation for three linked tables: SentenceCategory, SentenceGroup, which
 * refers to a category, and Sentence, which refers to a group. createOpenHelper gives Room a
 * delegate that creates, drops, opens and checks the schema, and wraps it in the SQLite open
 * helper named by the configuration. createInvalidationTracker lists the same three tables for
 * change tracking. clearAllTables empties them child-first in one transaction, and each DAO getter
 * builds its DAO lazily once per database object and then keeps returning it.
 */
package com.zendetia.fjalori.Database;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zendetia.fjalori.Database.DAO.SentenceCategoryDao;
import com.zendetia.fjalori.Database.DAO.SentenceCategoryDao_Impl;
import com.zendetia.fjalori.Database.DAO.SentenceDao;
import com.zendetia.fjalori.Database.DAO.SentenceDao_Impl;
import com.zendetia.fjalori.Database.DAO.SentenceGroupDao;
import com.zendetia.fjalori.Database.DAO.SentenceGroupDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class FjaloriDatabase_Impl extends FjaloriDatabase {
  /**
   * The DAO fields are volatile so that a DAO assigned inside a getter's synchronized block is
   * seen fully built by threads that read it without the lock; each is null until its getter is
   * first called.
   */
  private volatile SentenceCategoryDao _sentenceCategoryDao;

  private volatile SentenceGroupDao _sentenceGroupDao;

  private volatile SentenceDao _sentenceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room is given schema version 1 here, plus the two hash strings after the delegate: the
    // identity hash, which createAllTables also writes into room_master_table, and a legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Tables are created parent first: SentenceCategory, then SentenceGroup whose IDCategory
        // refers to it, then Sentence whose IDGroup refers to SentenceGroup.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SentenceCategory` (`IDCategory` INTEGER NOT NULL, `BaseLangText` TEXT NOT NULL, `ForeignLangText` TEXT NOT NULL, `BaseLangSubText` TEXT NOT NULL, `ForeignLangSubText` TEXT NOT NULL, `Checked` INTEGER NOT NULL, `Favorite` INTEGER NOT NULL, `CoverImage` TEXT NOT NULL, PRIMARY KEY(`IDCategory`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SentenceGroup` (`IDGroup` INTEGER NOT NULL, `IDCategory` INTEGER NOT NULL, `BaseLangText` TEXT NOT NULL, `ForeignLangText` TEXT NOT NULL, `Checked` INTEGER NOT NULL, `Favorite` INTEGER NOT NULL, PRIMARY KEY(`IDGroup`), FOREIGN KEY(`IDCategory`) REFERENCES `SentenceCategory`(`IDCategory`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Unlike the other tables, Sentence allows null in both text columns; validateMigration
        // expects the same nullability, so changing only one side makes validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sentence` (`IDSentence` INTEGER NOT NULL, `IDGroup` INTEGER NOT NULL, `BaseLangText` TEXT, `ForeignLangText` TEXT, `Checked` INTEGER NOT NULL, `Favorite` INTEGER NOT NULL, PRIMARY KEY(`IDSentence`), FOREIGN KEY(`IDGroup`) REFERENCES `SentenceGroup`(`IDGroup`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a47c9fd3d8381d57b61c261ed2b878f3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SentenceCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `SentenceGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `Sentence`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered; otherwise each one sees the
        // new database in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each table is checked the same way. The expected TableInfo is built from each column's
        // name, type, NOT NULL flag and primary-key position (1 for the key, 0 otherwise), the
        // live table is read with TableInfo.read, and a mismatch throws. Example: if a migration
        // left Sentence.BaseLangText NOT NULL, the expected column has notNull false, so equals
        // fails and the exception shows both descriptions.
        final HashMap<String, TableInfo.Column> _columnsSentenceCategory = new HashMap<String, TableInfo.Column>(8);
        _columnsSentenceCategory.put("IDCategory", new TableInfo.Column("IDCategory", "INTEGER", true, 1));
        _columnsSentenceCategory.put("BaseLangText", new TableInfo.Column("BaseLangText", "TEXT", true, 0));
        _columnsSentenceCategory.put("ForeignLangText", new TableInfo.Column("ForeignLangText", "TEXT", true, 0));
        _columnsSentenceCategory.put("BaseLangSubText", new TableInfo.Column("BaseLangSubText", "TEXT", true, 0));
        _columnsSentenceCategory.put("ForeignLangSubText", new TableInfo.Column("ForeignLangSubText", "TEXT", true, 0));
        _columnsSentenceCategory.put("Checked", new TableInfo.Column("Checked", "INTEGER", true, 0));
        _columnsSentenceCategory.put("Favorite", new TableInfo.Column("Favorite", "INTEGER", true, 0));
        _columnsSentenceCategory.put("CoverImage", new TableInfo.Column("CoverImage", "TEXT", true, 0));
        // SentenceCategory expects no foreign keys and no indices, so the live table must have
        // none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSentenceCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSentenceCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSentenceCategory = new TableInfo("SentenceCategory", _columnsSentenceCategory, _foreignKeysSentenceCategory, _indicesSentenceCategory);
        final TableInfo _existingSentenceCategory = TableInfo.read(_db, "SentenceCategory");
        if (! _infoSentenceCategory.equals(_existingSentenceCategory)) {
          throw new IllegalStateException("Migration didn't properly handle SentenceCategory(com.zendetia.fjalori.Database.Entity.SentenceCategory).\n"
                  + " Expected:\n" + _infoSentenceCategory + "\n"
                  + " Found:\n" + _existingSentenceCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSentenceGroup = new HashMap<String, TableInfo.Column>(6);
        _columnsSentenceGroup.put("IDGroup", new TableInfo.Column("IDGroup", "INTEGER", true, 1));
        _columnsSentenceGroup.put("IDCategory", new TableInfo.Column("IDCategory", "INTEGER", true, 0));
        _columnsSentenceGroup.put("BaseLangText", new TableInfo.Column("BaseLangText", "TEXT", true, 0));
        _columnsSentenceGroup.put("ForeignLangText", new TableInfo.Column("ForeignLangText", "TEXT", true, 0));
        _columnsSentenceGroup.put("Checked", new TableInfo.Column("Checked", "INTEGER", true, 0));
        _columnsSentenceGroup.put("Favorite", new TableInfo.Column("Favorite", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSentenceGroup = new HashSet<TableInfo.ForeignKey>(1);
        // SentenceGroup.IDCategory must refer to SentenceCategory.IDCategory with NO ACTION on
        // update and delete, as in the CREATE statement.
        _foreignKeysSentenceGroup.add(new TableInfo.ForeignKey("SentenceCategory", "NO ACTION", "NO ACTION", Arrays.asList("IDCategory"), Arrays.asList("IDCategory")));
        final HashSet<TableInfo.Index> _indicesSentenceGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSentenceGroup = new TableInfo("SentenceGroup", _columnsSentenceGroup, _foreignKeysSentenceGroup, _indicesSentenceGroup);
        final TableInfo _existingSentenceGroup = TableInfo.read(_db, "SentenceGroup");
        if (! _infoSentenceGroup.equals(_existingSentenceGroup)) {
          throw new IllegalStateException("Migration didn't properly handle SentenceGroup(com.zendetia.fjalori.Database.Entity.SentenceGroup).\n"
                  + " Expected:\n" + _infoSentenceGroup + "\n"
                  + " Found:\n" + _existingSentenceGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsSentence = new HashMap<String, TableInfo.Column>(6);
        _columnsSentence.put("IDSentence", new TableInfo.Column("IDSentence", "INTEGER", true, 1));
        _columnsSentence.put("IDGroup", new TableInfo.Column("IDGroup", "INTEGER", true, 0));
        _columnsSentence.put("BaseLangText", new TableInfo.Column("BaseLangText", "TEXT", false, 0));
        _columnsSentence.put("ForeignLangText", new TableInfo.Column("ForeignLangText", "TEXT", false, 0));
        _columnsSentence.put("Checked", new TableInfo.Column("Checked", "INTEGER", true, 0));
        _columnsSentence.put("Favorite", new TableInfo.Column("Favorite", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSentence = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSentence.add(new TableInfo.ForeignKey("SentenceGroup", "NO ACTION", "NO ACTION", Arrays.asList("IDGroup"), Arrays.asList("IDGroup")));
        final HashSet<TableInfo.Index> _indicesSentence = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSentence = new TableInfo("Sentence", _columnsSentence, _foreignKeysSentence, _indicesSentence);
        final TableInfo _existingSentence = TableInfo.read(_db, "Sentence");
        if (! _infoSentence.equals(_existingSentence)) {
          throw new IllegalStateException("Migration didn't properly handle Sentence(com.zendetia.fjalori.Database.Entity.Sentence).\n"
                  + " Expected:\n" + _infoSentence + "\n"
                  + " Found:\n" + _existingSentence);
        }
      }
    }, "a47c9fd3d8381d57b61c261ed2b878f3", "b5711f93c98c1c254cd3e34aad64a37f");
    // The callback above is attached here, so creating, opening and migrating the database all go
    // through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist in this schema, so both maps are empty and only the three
    // named tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SentenceCategory","SentenceGroup","Sentence");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and above, foreign-key checks are deferred to commit time; on older versions they
    // are switched off instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferred checks let a delete break references partway through as long as none remain
        // broken at commit, and once all three tables are empty none remain.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Child rows go first: Sentence, then SentenceGroup, then SentenceCategory.
      _db.execSQL("DELETE FROM `Sentence`");
      _db.execSQL("DELETE FROM `SentenceGroup`");
      _db.execSQL("DELETE FROM `SentenceCategory`");
      // If any delete throws, this line is skipped and endTransaction rolls everything back,
      // leaving all three tables as they were.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes logged changes back into the main database file; the cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while one is still open, for
      // example when this method was called inside an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SentenceCategoryDao categoryDao() {
    // Double-checked lazy creation: the first call builds the DAO under the lock on this object,
    // and later calls return the volatile field without locking.
    if (_sentenceCategoryDao != null) {
      return _sentenceCategoryDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO between the
        // first check and entering synchronized.
        if(_sentenceCategoryDao == null) {
          _sentenceCategoryDao = new SentenceCategoryDao_Impl(this);
        }
        return _sentenceCategoryDao;
      }
    }
  }

  @Override
  public SentenceGroupDao groupDao() {
    if (_sentenceGroupDao != null) {
      return _sentenceGroupDao;
    } else {
      synchronized(this) {
        if(_sentenceGroupDao == null) {
          _sentenceGroupDao = new SentenceGroupDao_Impl(this);
        }
        return _sentenceGroupDao;
      }
    }
  }

  @Override
  public SentenceDao sentenceDao() {
    // All three getters lock on this object, so building one DAO briefly blocks first calls to the
    // others.
    if (_sentenceDao != null) {
      return _sentenceDao;
    } else {
      synchronized(this) {
        if(_sentenceDao == null) {
          _sentenceDao = new SentenceDao_Impl(this);
        }
        return _sentenceDao;
      }
    }
  }
}
