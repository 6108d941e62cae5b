/*
 * Implements SentenceCategoryDao over a Room database, converting SentenceCategory objects to and
 * from rows of the SentenceCategory table. The constructor prepares adapters for insert, delete
 * and full-row update, plus one shared statement for changing only the favorite flag. Each write
 * method runs its statement inside a transaction that is marked successful only after the
 * statement returns, so a thrown exception makes endTransaction roll the work back. Each read
 * method binds its arguments, resolves column indexes by name, builds a new SentenceCategory per
 * row, and closes the cursor and releases the query in a finally block. Booleans are stored as the
 * integers 1 and 0 and read back as true for any nonzero value.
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

import com.zendetia.fjalori.Database.Entity.SentenceCategory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SentenceCategoryDao_Impl implements SentenceCategoryDao {
  private final RoomDatabase __db;

  // Uses INSERT OR ABORT, so a constraint conflict on any row stops that statement and throws
  // instead of replacing or skipping the row.
  private final EntityInsertionAdapter __insertionAdapterOfSentenceCategory;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSentenceCategory;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSentenceCategory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  public SentenceCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSentenceCategory = new EntityInsertionAdapter<SentenceCategory>(__db) {
      @Override
      public String createQuery() {
        // The eight column names are listed in the same order as bind indexes 1 to 8 below;
        // reordering them requires changing the bind calls to match.
        return "INSERT OR ABORT INTO `SentenceCategory`(`IDCategory`,`BaseLangText`,`ForeignLangText`,`BaseLangSubText`,`ForeignLangSubText`,`Checked`,`Favorite`,`CoverImage`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SentenceCategory value) {
        // The id is written exactly as the object holds it, so the caller decides which IDCategory
        // the new row gets.
        stmt.bindLong(1, value.getIDCategory());
        // Each nullable text field goes through bindNull when null, so an absent value is stored
        // as SQL NULL rather than being passed to bindString.
        if (value.getBaseLangText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseLangText());
        }
        if (value.getForeignLangText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getForeignLangText());
        }
        if (value.getBaseLangSubText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBaseLangSubText());
        }
        if (value.getForeignLangSubText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getForeignLangSubText());
        }
        final int _tmp;
        // Converts the flag to an integer column value: true becomes 1 and false becomes 0,
        // matching the != 0 test used when rows are read back.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getCoverImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCoverImage());
        }
      }
    };
    this.__deletionAdapterOfSentenceCategory = new EntityDeletionOrUpdateAdapter<SentenceCategory>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by IDCategory, so the other fields of the passed object play no
        // part; an id with no row deletes nothing and does not throw.
        return "DELETE FROM `SentenceCategory` WHERE `IDCategory` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SentenceCategory value) {
        stmt.bindLong(1, value.getIDCategory());
      }
    };
    this.__updateAdapterOfSentenceCategory = new EntityDeletionOrUpdateAdapter<SentenceCategory>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten from the object, so a partly filled object clears the
        // missing text fields to NULL; IDCategory is set to the same value used in WHERE, leaving
        // the id unchanged.
        return "UPDATE OR ABORT `SentenceCategory` SET `IDCategory` = ?,`BaseLangText` = ?,`ForeignLangText` = ?,`BaseLangSubText` = ?,`ForeignLangSubText` = ?,`Checked` = ?,`Favorite` = ?,`CoverImage` = ? WHERE `IDCategory` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SentenceCategory value) {
        stmt.bindLong(1, value.getIDCategory());
        if (value.getBaseLangText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseLangText());
        }
        if (value.getForeignLangText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getForeignLangText());
        }
        if (value.getBaseLangSubText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBaseLangSubText());
        }
        if (value.getForeignLangSubText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getForeignLangSubText());
        }
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getCoverImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCoverImage());
        }
        // Parameter 9 is the WHERE id, bound from the same getter as parameter 1, so the update
        // targets the row the object already identifies.
        stmt.bindLong(9, value.getIDCategory());
      }
    };
    // Compiled once and reused; callers must acquire it before binding and release it afterward so
    // the next call can reuse it.
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SentenceCategory SET Favorite = ? WHERE IDCategory = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insertList(List<SentenceCategory> listSentenceCategory) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction: if any row aborts, the exception skips
      // setTransactionSuccessful and endTransaction discards the rows inserted before it. An empty
      // list inserts nothing and commits.
      __insertionAdapterOfSentenceCategory.insert(listSentenceCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(SentenceCategory sentenceCategory) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSentenceCategory.insert(sentenceCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SentenceCategory sentenceCategory) {
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded, so callers cannot tell whether
      // a row was removed.
      __deletionAdapterOfSentenceCategory.handle(sentenceCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SentenceCategory sentenceCategory) {
    __db.beginTransaction();
    try {
      // As with delete, the number of updated rows is ignored; updating an object whose id is not
      // in the table changes nothing silently.
      __updateAdapterOfSentenceCategory.handle(sentenceCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFavorite(int IDCategory, boolean favorite) {
    // Acquired before the transaction starts and released in finally after endTransaction, so the
    // shared statement is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // For example updateFavorite(5, true) binds 1 then 5, running UPDATE SentenceCategory SET
      // Favorite = 1 WHERE IDCategory = 5.
      _tmp = favorite ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, IDCategory);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }

  @Override
  public List<SentenceCategory> getAll() {
    final String _sql = "SELECT * FROM SentenceCategory";
    // The second argument is the number of bind parameters, zero here because the query takes no
    // arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up once, before the loop, and throw if a column is absent from the
      // result, so a schema that lacks any of these eight columns fails here rather than while
      // reading rows.
      final int _cursorIndexOfIDCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "IDCategory");
      final int _cursorIndexOfBaseLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangText");
      final int _cursorIndexOfForeignLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangText");
      final int _cursorIndexOfBaseLangSubText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangSubText");
      final int _cursorIndexOfForeignLangSubText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangSubText");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "Checked");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "CoverImage");
      // Sized from the row count so the list does not need to grow while rows are added; an empty
      // table yields an empty list, never null.
      final List<SentenceCategory> _result = new ArrayList<SentenceCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SentenceCategory _item;
        _item = new SentenceCategory();
        _item.setIDCategory(_cursor.getInt(_cursorIndexOfIDCategory));
        // Cursor getString returns null for a NULL column, so text stored as NULL by the insert
        // path comes back as null on the object.
        _item.setBaseLangText(_cursor.getString(_cursorIndexOfBaseLangText));
        _item.setForeignLangText(_cursor.getString(_cursorIndexOfForeignLangText));
        _item.setBaseLangSubText(_cursor.getString(_cursorIndexOfBaseLangSubText));
        _item.setForeignLangSubText(_cursor.getString(_cursorIndexOfForeignLangSubText));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        // Any nonzero stored value reads as true, matching the 1 written for true by the insert
        // and update adapters.
        _item.setChecked(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
        _item.setFavorite(_tmp_1 != 0);
        _item.setCoverImage(_cursor.getString(_cursorIndexOfCoverImage));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both run in finally so an exception
      // while mapping rows still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SentenceCategory getCategory(int IDCategory) {
    final String _sql = "SELECT * FROM SentenceCategory WHERE IDCategory = ?";
    // Declares one bind parameter for the id placeholder, filled with IDCategory just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, IDCategory);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfIDCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "IDCategory");
      final int _cursorIndexOfBaseLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangText");
      final int _cursorIndexOfForeignLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangText");
      final int _cursorIndexOfBaseLangSubText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangSubText");
      final int _cursorIndexOfForeignLangSubText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangSubText");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "Checked");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "CoverImage");
      final SentenceCategory _result;
      // Only the first matching row is read; if no row has this id, the method returns null and
      // callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new SentenceCategory();
        _result.setIDCategory(_cursor.getInt(_cursorIndexOfIDCategory));
        _result.setBaseLangText(_cursor.getString(_cursorIndexOfBaseLangText));
        _result.setForeignLangText(_cursor.getString(_cursorIndexOfForeignLangText));
        _result.setBaseLangSubText(_cursor.getString(_cursorIndexOfBaseLangSubText));
        _result.setForeignLangSubText(_cursor.getString(_cursorIndexOfForeignLangSubText));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        _result.setChecked(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavorite);
        _result.setFavorite(_tmp_1 != 0);
        _result.setCoverImage(_cursor.getString(_cursorIndexOfCoverImage));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SentenceCategory> getFavoriteCategories(boolean favorite) {
    // The flag is bound as 1 or 0, so getFavoriteCategories(true) returns the favorites and
    // getFavoriteCategories(false) returns all other rows; either result may be an empty list.
    final String _sql = "SELECT * FROM SentenceCategory WHERE Favorite = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = favorite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfIDCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "IDCategory");
      final int _cursorIndexOfBaseLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangText");
      final int _cursorIndexOfForeignLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangText");
      final int _cursorIndexOfBaseLangSubText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangSubText");
      final int _cursorIndexOfForeignLangSubText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangSubText");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "Checked");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "CoverImage");
      final List<SentenceCategory> _result = new ArrayList<SentenceCategory>(_cursor.getCount());
      // Row mapping here is the same as in getAll, so a change to the columns must be applied to
      // all three read methods.
      while(_cursor.moveToNext()) {
        final SentenceCategory _item;
        _item = new SentenceCategory();
        _item.setIDCategory(_cursor.getInt(_cursorIndexOfIDCategory));
        _item.setBaseLangText(_cursor.getString(_cursorIndexOfBaseLangText));
        _item.setForeignLangText(_cursor.getString(_cursorIndexOfForeignLangText));
        _item.setBaseLangSubText(_cursor.getString(_cursorIndexOfBaseLangSubText));
        _item.setForeignLangSubText(_cursor.getString(_cursorIndexOfForeignLangSubText));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfChecked);
        _item.setChecked(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
        _item.setFavorite(_tmp_2 != 0);
        _item.setCoverImage(_cursor.getString(_cursorIndexOfCoverImage));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup happens whether the loop finishes or throws, so the pooled query is always handed
      // back.
      _cursor.close();
      _statement.release();
    }
  }
}
