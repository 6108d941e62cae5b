/*
 * Stores and loads SentenceGroup rows in the SentenceGroup table by implementing SentenceGroupDao
 * on top of a RoomDatabase. The constructor builds four pieces, all bound to that same database:
 * an insert adapter, a delete adapter and an update adapter (both keyed on IDGroup), and a shared
 * statement that sets Favorite for a whole category. Each write method runs inside a begin,
 * setTransactionSuccessful, end sequence, so an exception skips the success mark and the work is
 * rolled back. Each read method acquires a pooled query, binds its arguments and walks the cursor,
 * turning the Checked and Favorite integers back into booleans. It then closes the cursor and
 * releases the query in finally.
 */
package com.zendetia.fjalori.Database.DAO;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zendetia.fjalori.Database.Entity.SentenceGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SentenceGroupDao_Impl implements SentenceGroupDao {
  // Every adapter and statement is built against this database, and each write method opens and
  // ends its transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SentenceGroup> __insertionAdapterOfSentenceGroup;

  private final EntityDeletionOrUpdateAdapter<SentenceGroup> __deletionAdapterOfSentenceGroup;

  private final EntityDeletionOrUpdateAdapter<SentenceGroup> __updateAdapterOfSentenceGroup;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  public SentenceGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a constraint failure, such as a clashing key, throw instead of silently
    // replacing the row, and the caller's transaction then rolls back.
    this.__insertionAdapterOfSentenceGroup = new EntityInsertionAdapter<SentenceGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `SentenceGroup`(`IDGroup`,`IDCategory`,`BaseLangText`,`ForeignLangText`,`Checked`,`Favorite`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SentenceGroup value) {
        // Placeholders are 1-based and follow the column list in createQuery: IDGroup is 1 and
        // Favorite is 6. Reordering one without the other would write values into the wrong
        // columns.
        stmt.bindLong(1, value.getIDGroup());
        stmt.bindLong(2, value.getIDCategory());
        // A null text goes through bindNull, so the column holds SQL NULL. When read back,
        // getString returns null for it.
        if (value.getBaseLangText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBaseLangText());
        }
        if (value.getForeignLangText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getForeignLangText());
        }
        final int _tmp;
        // true is stored as 1 and false as 0. The read paths treat any nonzero value as true.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    // Only IDGroup is bound, so the other fields of the object passed to delete play no part in
    // which row is removed.
    this.__deletionAdapterOfSentenceGroup = new EntityDeletionOrUpdateAdapter<SentenceGroup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SentenceGroup` WHERE `IDGroup` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SentenceGroup value) {
        stmt.bindLong(1, value.getIDGroup());
      }
    };
    this.__updateAdapterOfSentenceGroup = new EntityDeletionOrUpdateAdapter<SentenceGroup>(__db) {
      @Override
      public String createQuery() {
        // The seventh placeholder is the WHERE key. All other columns are overwritten from the
        // object, including null texts.
        return "UPDATE OR ABORT `SentenceGroup` SET `IDGroup` = ?,`IDCategory` = ?,`BaseLangText` = ?,`ForeignLangText` = ?,`Checked` = ?,`Favorite` = ? WHERE `IDGroup` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SentenceGroup value) {
        stmt.bindLong(1, value.getIDGroup());
        stmt.bindLong(2, value.getIDCategory());
        if (value.getBaseLangText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBaseLangText());
        }
        if (value.getForeignLangText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getForeignLangText());
        }
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // This rebinds the same IDGroup that went into placeholder 1, so an update rewrites a row
        // in place and cannot move it to a new key. An object whose IDGroup has no row matches
        // nothing.
        stmt.bindLong(7, value.getIDGroup());
      }
    };
    // The statement is compiled once and shared between calls. Every acquire has to be matched by
    // a release, or later calls cannot reuse it.
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The filter is IDCategory, not IDGroup, so one call changes every group in that category.
        // For example, updateFavorite(3, true) sets Favorite = 1 on all rows with IDCategory 3.
        final String _query = "UPDATE SentenceGroup SET Favorite = ? WHERE IDCategory = ? ";
        return _query;
      }
    };
  }

  // The whole list is inserted in one transaction. If any row aborts, the exception skips
  // setTransactionSuccessful and none of the list is kept. An empty list inserts nothing.
  @Override
  public void insertList(List<SentenceGroup> groups) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSentenceGroup.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(SentenceGroup sentenceGroup) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSentenceGroup.insert(sentenceGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SentenceGroup sentenceGroup) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, and that count is dropped here. Deleting a
      // group that is not in the table ends without error.
      __deletionAdapterOfSentenceGroup.handle(sentenceGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SentenceGroup sentenceGroup) {
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped, so updating a missing IDGroup gives the
      // caller no signal.
      __updateAdapterOfSentenceGroup.handle(sentenceGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFavorite(int categoryId, boolean isFavorite) {
    // The statement is acquired before the transaction and released only after endTransaction in
    // finally. It therefore goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
    __db.beginTransaction();
    try {
      // Favorite is bound at index 1 and categoryId at index 2, matching "Favorite = ? WHERE
      // IDCategory = ?".
      int _argIndex = 1;
      final int _tmp;
      _tmp = isFavorite ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, categoryId);
      // A category with no groups changes zero rows, and the method still commits without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }

  @Override
  public List<SentenceGroup> getAll() {
    final String _sql = "SELECT * FROM SentenceGroup";
    // The query is acquired with zero arguments because the SQL has no placeholder. It is returned
    // to the pool by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are located by name, so the column order of SELECT * does not matter. A renamed or
      // missing column makes this lookup throw before any row is read.
      final int _cursorIndexOfIDGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "IDGroup");
      final int _cursorIndexOfIDCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "IDCategory");
      final int _cursorIndexOfBaseLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangText");
      final int _cursorIndexOfForeignLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangText");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "Checked");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite");
      // The list is sized to the row count up front. An empty table yields an empty list, never
      // null.
      final List<SentenceGroup> _result = new ArrayList<SentenceGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SentenceGroup _item;
        _item = new SentenceGroup();
        final int _tmpIDGroup;
        _tmpIDGroup = _cursor.getInt(_cursorIndexOfIDGroup);
        _item.setIDGroup(_tmpIDGroup);
        final int _tmpIDCategory;
        _tmpIDCategory = _cursor.getInt(_cursorIndexOfIDCategory);
        _item.setIDCategory(_tmpIDCategory);
        final String _tmpBaseLangText;
        // A NULL column comes back as null, so either text may be null on the returned object.
        _tmpBaseLangText = _cursor.getString(_cursorIndexOfBaseLangText);
        _item.setBaseLangText(_tmpBaseLangText);
        final String _tmpForeignLangText;
        _tmpForeignLangText = _cursor.getString(_cursorIndexOfForeignLangText);
        _item.setForeignLangText(_tmpForeignLangText);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        // Any nonzero stored value counts as checked, not only 1.
        _tmpChecked = _tmp != 0;
        _item.setChecked(_tmpChecked);
        final boolean _tmpFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_1 != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SentenceGroup> getAllForCategory(int categoryId) {
    // An unknown category gives an empty list rather than null.
    final String _sql = "SELECT * FROM SentenceGroup WHERE IDCategory = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // categoryId fills the single placeholder at index 1. The statement was acquired with capacity
    // 1 to match it.
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfIDGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "IDGroup");
      final int _cursorIndexOfIDCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "IDCategory");
      final int _cursorIndexOfBaseLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangText");
      final int _cursorIndexOfForeignLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangText");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "Checked");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite");
      final List<SentenceGroup> _result = new ArrayList<SentenceGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SentenceGroup _item;
        _item = new SentenceGroup();
        final int _tmpIDGroup;
        _tmpIDGroup = _cursor.getInt(_cursorIndexOfIDGroup);
        _item.setIDGroup(_tmpIDGroup);
        final int _tmpIDCategory;
        _tmpIDCategory = _cursor.getInt(_cursorIndexOfIDCategory);
        _item.setIDCategory(_tmpIDCategory);
        final String _tmpBaseLangText;
        _tmpBaseLangText = _cursor.getString(_cursorIndexOfBaseLangText);
        _item.setBaseLangText(_tmpBaseLangText);
        final String _tmpForeignLangText;
        _tmpForeignLangText = _cursor.getString(_cursorIndexOfForeignLangText);
        _item.setForeignLangText(_tmpForeignLangText);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp != 0;
        _item.setChecked(_tmpChecked);
        final boolean _tmpFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_1 != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SentenceGroup getGroup(int idGroup) {
    // If several rows share an IDGroup, only the first one the cursor returns is used.
    final String _sql = "SELECT * FROM SentenceGroup WHERE IDGroup = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idGroup);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfIDGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "IDGroup");
      final int _cursorIndexOfIDCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "IDCategory");
      final int _cursorIndexOfBaseLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangText");
      final int _cursorIndexOfForeignLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangText");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "Checked");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite");
      final SentenceGroup _result;
      // When no row matches, the method returns null, so callers must check the result before
      // using it.
      if(_cursor.moveToFirst()) {
        _result = new SentenceGroup();
        final int _tmpIDGroup;
        _tmpIDGroup = _cursor.getInt(_cursorIndexOfIDGroup);
        _result.setIDGroup(_tmpIDGroup);
        final int _tmpIDCategory;
        _tmpIDCategory = _cursor.getInt(_cursorIndexOfIDCategory);
        _result.setIDCategory(_tmpIDCategory);
        final String _tmpBaseLangText;
        _tmpBaseLangText = _cursor.getString(_cursorIndexOfBaseLangText);
        _result.setBaseLangText(_tmpBaseLangText);
        final String _tmpForeignLangText;
        _tmpForeignLangText = _cursor.getString(_cursorIndexOfForeignLangText);
        _result.setForeignLangText(_tmpForeignLangText);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp != 0;
        _result.setChecked(_tmpChecked);
        final boolean _tmpFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_1 != 0;
        _result.setFavorite(_tmpFavorite);
      } else {
        // null marks "no such group"; it is not an empty SentenceGroup.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SentenceGroup> getFavoriteGroups(boolean checked) {
    // The parameter is named checked, but it filters the Favorite column. getFavoriteGroups(true)
    // returns rows with Favorite = 1 whatever their Checked value, and false returns the
    // non-favorites.
    final String _sql = "SELECT * FROM SentenceGroup WHERE Favorite = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Converting the parameter to 1 or 0 matches how Favorite is written, so only rows stored as
    // exactly 1 or 0 can match.
    _tmp = checked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfIDGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "IDGroup");
      final int _cursorIndexOfIDCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "IDCategory");
      final int _cursorIndexOfBaseLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangText");
      final int _cursorIndexOfForeignLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangText");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "Checked");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite");
      final List<SentenceGroup> _result = new ArrayList<SentenceGroup>(_cursor.getCount());
      // Each row becomes a new SentenceGroup. The Checked and Favorite columns are decoded the
      // same way as in getAll, so the returned objects carry both flags as stored.
      while(_cursor.moveToNext()) {
        final SentenceGroup _item;
        _item = new SentenceGroup();
        final int _tmpIDGroup;
        _tmpIDGroup = _cursor.getInt(_cursorIndexOfIDGroup);
        _item.setIDGroup(_tmpIDGroup);
        final int _tmpIDCategory;
        _tmpIDCategory = _cursor.getInt(_cursorIndexOfIDCategory);
        _item.setIDCategory(_tmpIDCategory);
        final String _tmpBaseLangText;
        _tmpBaseLangText = _cursor.getString(_cursorIndexOfBaseLangText);
        _item.setBaseLangText(_tmpBaseLangText);
        final String _tmpForeignLangText;
        _tmpForeignLangText = _cursor.getString(_cursorIndexOfForeignLangText);
        _item.setForeignLangText(_tmpForeignLangText);
        final boolean _tmpChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp_1 != 0;
        _item.setChecked(_tmpChecked);
        final boolean _tmpFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if a column lookup
      // or read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
