/*
 * Implements the mail_result operations against a RoomDatabase given at construction. One adapter
 * writes a MailResult with INSERT OR REPLACE. Three shared statements hold the delete and the two
 * counter changes; each write runs in its own transaction and releases its statement in the
 * finally block. getResult returns LiveData that rereads the table whenever mail_result is
 * invalidated and maps only the first row. The counter updates add to the stored value inside SQL,
 * so no read is needed before a count is adjusted.
 */
package com.pelnoza.akb48mail.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnoza.akb48mail.vo.MailResult;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MailResultDaoImpl implements MailResultDao {
  private final RoomDatabase __db;

  // Only insert uses this adapter; hasNextPage is stored as 1 or 0 and the other four fields as
  // integers.
  private final EntityInsertionAdapter<MailResult> __insertionAdapterOfMailResult;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStarCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MailResultDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailResult = new EntityInsertionAdapter<MailResult>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mail_result` (`id`,`mailCount`,`hasNextPage`,`unreadCount`,`starCount`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailResult value) {
        // Slots follow the column list: 1 id, 2 mailCount, 3 hasNextPage, 4 unreadCount, 5
        // starCount.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMailCount());
        final int _tmp;
        _tmp = value.getHasNextPage() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getUnreadCount());
        stmt.bindLong(5, value.getStarCount());
      }
    };
    new EntityDeletionOrUpdateAdapter<MailResult>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `mail_result` SET `id` = ?,`mailCount` = ?,`hasNextPage` = ?,`unreadCount` = ?,`starCount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailResult value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMailCount());
        final int _tmp;
        _tmp = value.getHasNextPage() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getUnreadCount());
        stmt.bindLong(5, value.getStarCount());
        stmt.bindLong(6, value.getId());
      }
    };
    // The statement has no WHERE clause, so the change applies to every row in mail_result; for
    // example, unreadCount 5 with a bound -1 becomes 4.
    this.__preparedStmtOfUpdateUnreadCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail_result SET unreadCount = unreadCount + ?";
        return _query;
      }
    };
    // Works the same way for starCount: a negative value lowers the count, and an empty table is
    // left unchanged.
    this.__preparedStmtOfUpdateStarCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail_result SET starCount = starCount + ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mail_result";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls and released in the finally block after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateUnreadCount(int value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadCount.acquire();
    int _argIndex = 1;
    // The signed amount goes in the only slot; 0 runs the update but leaves the counts as they
    // are.
    _stmt.bindLong(_argIndex, value);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnreadCount.release(_stmt);
    }
  }

  @Override
  public void insert(MailResult mailResult) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A MailResult whose key is already stored replaces that row whole, counters included.
      __insertionAdapterOfMailResult.insert(mailResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStarCount(int value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStarCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, value);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStarCount.release(_stmt);
    }
  }

  @Override
  public LiveData<MailResult> getResult() {
    final String _sql = "SELECT * FROM mail_result";
    // Released only in finalize, because the LiveData reruns this query on each invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"mail_result"}, false, new Callable<MailResult>() {
      @Override
      public MailResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mailCount");
          final int _cursorIndexOfHasNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNextPage");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final int _cursorIndexOfStarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "starCount");
          final MailResult _result;
          // Only the first row is mapped, and any later rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new MailResult();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpMailCount;
            _tmpMailCount = _cursor.getInt(_cursorIndexOfMailCount);
            _result.setMailCount(_tmpMailCount);
            final boolean _tmpHasNextPage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasNextPage);
            // Any nonzero stored hasNextPage reads as true.
            _tmpHasNextPage = _tmp != 0;
            _result.setHasNextPage(_tmpHasNextPage);
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            _result.setUnreadCount(_tmpUnreadCount);
            final int _tmpStarCount;
            _tmpStarCount = _cursor.getInt(_cursorIndexOfStarCount);
            _result.setStarCount(_tmpStarCount);
          } else {
            // An empty mail_result table makes the LiveData emit null, for example right after
            // deleteAll.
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
}
