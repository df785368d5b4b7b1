/*
 * Implements the customized_member operations against a RoomDatabase passed in at construction.
 * Writes go through two adapters built once in the constructor. Each adapter holds an SQL string
 * with positional placeholders and a bind method that fills them from a CustomizedMember. Reads
 * acquire a pooled RoomSQLiteQuery, run it through DBUtil.query and map each cursor row to a new
 * CustomizedMember. getAll and getById return LiveData from the invalidation tracker, so their
 * query reruns after writes to customized_member. getCustomizedName runs once on the calling
 * thread and returns a plain value.
 */
package com.pelnoza.akb48mail.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnoza.akb48mail.vo.CustomizedMember;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for customized_member. Each write runs between __db.beginTransaction() and
 * __db.endTransaction(), and __db.setTransactionSuccessful() is reached only when the write
 * returns normally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomizedMemberDaoImpl implements CustomizedMemberDao {
  // Every method opens its transactions and cursors on this database, and both adapters are tied
  // to it.
  private final RoomDatabase __db;

  // Writes members with INSERT OR REPLACE, so a member whose key is already stored overwrites the
  // old row instead of failing.
  private final EntityInsertionAdapter<CustomizedMember> __insertionAdapterOfCustomizedMember;

  // Rewrites every column of the row matched by the member's id; only update uses it.
  private final EntityDeletionOrUpdateAdapter<CustomizedMember> __updateAdapterOfCustomizedMember;

  public CustomizedMemberDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomizedMember = new EntityInsertionAdapter<CustomizedMember>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `customized_member` (`id`,`name`,`image_url`,`customized_name`,`sort_number`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomizedMember value) {
        // Parameter order must match the column list in createQuery: 1 id, 2 name, 3 image_url, 4
        // customized_name, 5 sort_number.
        stmt.bindLong(1, value.getId());
        // Nullable strings are bound as SQL NULL rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getCustomizedName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomizedName());
        }
        stmt.bindLong(5, value.getSortNumber());
      }
    };
    this.__updateAdapterOfCustomizedMember = new EntityDeletionOrUpdateAdapter<CustomizedMember>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail this statement with an exception.
        return "UPDATE OR ABORT `customized_member` SET `id` = ?,`name` = ?,`image_url` = ?,`customized_name` = ?,`sort_number` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomizedMember value) {
        // Slots 1 to 5 are bound exactly as in the insert adapter.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getCustomizedName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomizedName());
        }
        stmt.bindLong(5, value.getSortNumber());
        // Slot 6 feeds WHERE `id` = ?, and slot 1 binds the same id, so the key keeps its value;
        // for example, a member with id 7 updates row 7 and leaves it as 7.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public LiveData<List<CustomizedMember>> getAll() {
    final String _sql = "SELECT * FROM customized_member ORDER BY sort_number ASC";
    // The query has no bind arguments and is reused every time the LiveData recomputes, so it is
    // released in finalize rather than after the first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches customized_member and reruns the Callable whenever that table is
    // invalidated; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"customized_member"}, false, new Callable<List<CustomizedMember>>() {
      @Override
      public List<CustomizedMember> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the mapping does not depend on
          // the column order of SELECT *; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfCustomizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "customized_name");
          final int _cursorIndexOfSortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_number");
          // The list is presized to the row count, and an empty table yields an empty list rather
          // than null.
          final List<CustomizedMember> _result = new ArrayList<CustomizedMember>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomizedMember _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCustomizedName;
            _tmpCustomizedName = _cursor.getString(_cursorIndexOfCustomizedName);
            final int _tmpSortNumber;
            _tmpSortNumber = _cursor.getInt(_cursorIndexOfSortNumber);
            _item = new CustomizedMember(_tmpId,_tmpName,_tmpImageUrl,_tmpCustomizedName,_tmpSortNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a failed mapping, while the statement
          // stays alive for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(List<CustomizedMember> users) {
    // If any member in the list throws, __db.setTransactionSuccessful() is skipped and the
    // exception propagates after __db.endTransaction().
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomizedMember.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getCustomizedName(int id) {
    final String _sql = "SELECT customized_name FROM customized_member WHERE id = ?";
    // This pooled query has one argument slot, filled with id at index 1; it runs only once, so it
    // is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Reads column 0, the only selected column, and only from the first matching row.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // A missing row also yields null, the same result as a stored NULL customized_name.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<CustomizedMember> getById(int id) {
    final String _sql = "SELECT * FROM customized_member WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The id bound above stays fixed for the life of this LiveData; observing another id needs a
    // new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"customized_member"}, false, new Callable<CustomizedMember>() {
      @Override
      public CustomizedMember call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfCustomizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "customized_name");
          final int _cursorIndexOfSortNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_number");
          final CustomizedMember _result;
          // Only the first row is mapped.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpCustomizedName;
            _tmpCustomizedName = _cursor.getString(_cursorIndexOfCustomizedName);
            final int _tmpSortNumber;
            _tmpSortNumber = _cursor.getInt(_cursorIndexOfSortNumber);
            _result = new CustomizedMember(_tmpId,_tmpName,_tmpImageUrl,_tmpCustomizedName,_tmpSortNumber);
          } else {
            // When no row has this id the LiveData emits null, and it emits again once a later
            // write to customized_member is tracked.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void update(CustomizedMember t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the member and executes the update; a member whose id matches no row changes
      // nothing and raises no error.
      __updateAdapterOfCustomizedMember.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
