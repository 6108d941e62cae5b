/*
 * Implements SentenceDao over the Sentence table. Each write opens a transaction on __db, passes
 * its entity to one of three prebuilt statement adapters (or to the shared favourite statement),
 * and commits only when no exception escaped. Each read acquires a pooled RoomSQLiteQuery, binds
 * its arguments, looks up the six column indexes once and copies every row into a new Sentence,
 * turning the stored integers into booleans. Cursors and statements are given back in finally
 * blocks, so an exception part-way through still frees them. Every call runs on the caller's
 * thread; nothing here switches threads.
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

import com.zendetia.fjalori.Database.Entity.Sentence;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the Sentence table operations against RoomDatabase. Every write runs inside its own
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SentenceDao_Impl implements SentenceDao {
  // Owns transactions and query execution for every method; the adapters below compile their
  // statements against it.
  private final RoomDatabase __db;

  // ABORT means a row that breaks a table constraint, such as a uniqueness rule, throws
  // SQLiteConstraintException and undoes only that statement.
  private final EntityInsertionAdapter<Sentence> __insertionAdapterOfSentence;

  private final EntityDeletionOrUpdateAdapter<Sentence> __deletionAdapterOfSentence;

  // Matches rows by IDSentence alone, so it cannot change a sentence's id: a Sentence carrying a
  // new id updates whichever row already has that id, or no row at all.
  private final EntityDeletionOrUpdateAdapter<Sentence> __updateAdapterOfSentence;

  // One compiled UPDATE is reused across calls; updateFavorite acquires it and must release it
  // when done.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;

  // Creating the adapters runs no SQL, so constructing this object touches no table.
  public SentenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSentence = new EntityInsertionAdapter<Sentence>(__db) {
      @Override
      public String createQuery() {
        // The six columns listed here fix the bind indexes 1 to 6 used below.
        return "INSERT OR ABORT INTO `Sentence`(`IDSentence`,`IDGroup`,`BaseLangText`,`ForeignLangText`,`Checked`,`Favorite`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sentence value) {
        stmt.bindLong(1, value.getIDSentence());
        stmt.bindLong(2, value.getIDGroup());
        // A null text is bound as SQL NULL, and the readers get null back through getString.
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
        // Booleans are stored as 1 or 0; the readers below treat any nonzero value as true.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    // Shares one prebuilt DELETE, which handle binds and runs once per Sentence.
    this.__deletionAdapterOfSentence = new EntityDeletionOrUpdateAdapter<Sentence>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the passed Sentence's other fields play no part in what is
        // deleted.
        return "DELETE FROM `Sentence` WHERE `IDSentence` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sentence value) {
        stmt.bindLong(1, value.getIDSentence());
      }
    };
    this.__updateAdapterOfSentence = new EntityDeletionOrUpdateAdapter<Sentence>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a change that breaks a constraint throws; the surrounding transaction in
        // update is then rolled back, because setTransactionSuccessful is skipped.
        return "UPDATE OR ABORT `Sentence` SET `IDSentence` = ?,`IDGroup` = ?,`BaseLangText` = ?,`ForeignLangText` = ?,`Checked` = ?,`Favorite` = ? WHERE `IDSentence` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sentence value) {
        stmt.bindLong(1, value.getIDSentence());
        stmt.bindLong(2, value.getIDGroup());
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
        // Index 7 feeds the WHERE clause with the same id as index 1, so the key column is
        // rewritten with its own value.
        stmt.bindLong(7, value.getIDSentence());
      }
    };
    this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Favorite takes the first placeholder and IDSentence the second; updateFavorite binds
        // them in that order.
        final String _query = "UPDATE Sentence SET Favorite = ? WHERE IDSentence = ? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(Sentence sentence) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSentence.insert(sentence);
      // Reached only when insert returned normally; if insert threw, endTransaction rolls the
      // insert back and the exception propagates.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(List<Sentence> sentences) {
    __db.beginTransaction();
    try {
      // All rows share one transaction. With three sentences where the third breaks a constraint,
      // the first two are rolled back as well, and nothing is stored.
      __insertionAdapterOfSentence.insert(sentences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Sentence sentence) {
    __db.beginTransaction();
    try {
      // A Sentence whose id matches no row changes nothing and raises no error.
      __updateAdapterOfSentence.handle(sentence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Sentence sentence) {
    __db.beginTransaction();
    try {
      // Deleting works the same way: an absent id removes zero rows, without an error.
      __deletionAdapterOfSentence.handle(sentence);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFavorite(int IDSentence, boolean favorite) {
    // The statement is acquired outside the transaction and released in finally, after
    // endTransaction, so it returns to its pool even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavorite.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = favorite ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, IDSentence);
      // The count of changed rows is dropped, so an unknown IDSentence passes without notice.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFavorite.release(_stmt);
    }
  }

  @Override
  public List<Sentence> getAll() {
    // Loads the whole table into one list in memory; an empty table gives an empty list, never
    // null.
    final String _sql = "SELECT * FROM Sentence";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Indexes are looked up by name once per query; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfIDSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "IDSentence");
      final int _cursorIndexOfIDGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "IDGroup");
      final int _cursorIndexOfBaseLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangText");
      final int _cursorIndexOfForeignLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangText");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "Checked");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite");
      // Sized from the cursor's row count, so the list does not grow while rows are added.
      final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sentence _item;
        _item = new Sentence();
        final int _tmpIDSentence;
        _tmpIDSentence = _cursor.getInt(_cursorIndexOfIDSentence);
        _item.setIDSentence(_tmpIDSentence);
        final long _tmpIDGroup;
        _tmpIDGroup = _cursor.getLong(_cursorIndexOfIDGroup);
        _item.setIDGroup(_tmpIDGroup);
        final String _tmpBaseLangText;
        _tmpBaseLangText = _cursor.getString(_cursorIndexOfBaseLangText);
        _item.setBaseLangText(_tmpBaseLangText);
        final String _tmpForeignLangText;
        _tmpForeignLangText = _cursor.getString(_cursorIndexOfForeignLangText);
        _item.setForeignLangText(_tmpForeignLangText);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        // A stored 2 or -1 would also read as true, not only 1.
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
      // Closing the cursor and releasing the query in finally frees both, even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Sentence> getAllForGroup(int IDGroup) {
    // Returns only the rows of the given group, in no guaranteed order since there is no ORDER BY;
    // an unknown group gives an empty list.
    final String _sql = "SELECT * FROM Sentence WHERE IDGroup = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, IDGroup);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfIDSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "IDSentence");
      final int _cursorIndexOfIDGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "IDGroup");
      final int _cursorIndexOfBaseLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangText");
      final int _cursorIndexOfForeignLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangText");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "Checked");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite");
      final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sentence _item;
        _item = new Sentence();
        final int _tmpIDSentence;
        _tmpIDSentence = _cursor.getInt(_cursorIndexOfIDSentence);
        _item.setIDSentence(_tmpIDSentence);
        final long _tmpIDGroup;
        _tmpIDGroup = _cursor.getLong(_cursorIndexOfIDGroup);
        _item.setIDGroup(_tmpIDGroup);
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
  public List<Sentence> searchAll(int pageSize, int pageIndex, String param) {
    // The placeholders are bound in the order they appear: param once for each LIKE, then LIMIT,
    // then OFFSET.
    final String _sql = "SELECT * FROM Sentence WHERE BaseLangText LIKE ? OR ForeignLangText LIKE ? LIMIT ? OFFSET ?";
    // 4 is the number of placeholders, and each must be bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // With a null param, LIKE NULL is never true, so both conditions fail and the result is empty.
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      // param is the whole LIKE pattern: without % or _ it matches only texts equal to it, so
      // callers add wildcards, for example "%mir%". SQLite's LIKE ignores case only for ASCII
      // letters, so ë and Ë do not match each other.
      _statement.bindString(_argIndex, param);
    }
    _argIndex = 2;
    if (param == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, param);
    }
    _argIndex = 3;
    // In SQLite a negative LIMIT means no limit, so a negative pageSize returns every match.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    // pageIndex is bound as OFFSET, a count of rows to skip. For example, pageSize 20 with
    // pageIndex 40 returns matches 41 to 60, in whatever order SQLite yields them.
    _statement.bindLong(_argIndex, pageIndex);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfIDSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "IDSentence");
      final int _cursorIndexOfIDGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "IDGroup");
      final int _cursorIndexOfBaseLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangText");
      final int _cursorIndexOfForeignLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangText");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "Checked");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite");
      final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sentence _item;
        _item = new Sentence();
        final int _tmpIDSentence;
        _tmpIDSentence = _cursor.getInt(_cursorIndexOfIDSentence);
        _item.setIDSentence(_tmpIDSentence);
        final long _tmpIDGroup;
        _tmpIDGroup = _cursor.getLong(_cursorIndexOfIDGroup);
        _item.setIDGroup(_tmpIDGroup);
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
  public List<Sentence> getFavoriteSentences(boolean favorite) {
    final String _sql = "SELECT * FROM Sentence WHERE Favorite = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = favorite ? 1 : 0;
    // true is bound as 1 and false as 0, so getFavoriteSentences(false) returns the rows stored
    // with 0.
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfIDSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "IDSentence");
      final int _cursorIndexOfIDGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "IDGroup");
      final int _cursorIndexOfBaseLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangText");
      final int _cursorIndexOfForeignLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangText");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "Checked");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite");
      final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sentence _item;
        _item = new Sentence();
        final int _tmpIDSentence;
        _tmpIDSentence = _cursor.getInt(_cursorIndexOfIDSentence);
        _item.setIDSentence(_tmpIDSentence);
        final long _tmpIDGroup;
        _tmpIDGroup = _cursor.getLong(_cursorIndexOfIDGroup);
        _item.setIDGroup(_tmpIDGroup);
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Sentence getSentence(int id) {
    final String _sql = "SELECT * FROM Sentence WHERE IDSentence = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfIDSentence = CursorUtil.getColumnIndexOrThrow(_cursor, "IDSentence");
      final int _cursorIndexOfIDGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "IDGroup");
      final int _cursorIndexOfBaseLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "BaseLangText");
      final int _cursorIndexOfForeignLangText = CursorUtil.getColumnIndexOrThrow(_cursor, "ForeignLangText");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "Checked");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "Favorite");
      final Sentence _result;
      // Only the first row is read; when no row has this id the result is null.
      if(_cursor.moveToFirst()) {
        _result = new Sentence();
        final int _tmpIDSentence;
        _tmpIDSentence = _cursor.getInt(_cursorIndexOfIDSentence);
        _result.setIDSentence(_tmpIDSentence);
        final long _tmpIDGroup;
        _tmpIDGroup = _cursor.getLong(_cursorIndexOfIDGroup);
        _result.setIDGroup(_tmpIDGroup);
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
        _result = null;
      }
      // Kotlin callers see a platform type here, so a missing row surfaces as a
      // NullPointerException only where the result is used as non-null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
