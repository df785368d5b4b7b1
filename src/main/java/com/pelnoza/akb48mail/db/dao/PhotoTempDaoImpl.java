/*
 * Room-backed data access for the photo_temp table, reached through the RoomDatabase given at
 * construction. The constructor compiles one insertion adapter and three reusable statements. Each
 * write binds its arguments and runs inside a transaction that commits only once
 * setTransactionSuccessful is reached, so an exception leaves the table unchanged. deletePhotos
 * and savePhotos pass this instance to the interface's DefaultImpls bodies inside one outer
 * transaction. getPhotosByType returns LiveData that re-runs its SELECT whenever photo_temp is
 * invalidated.
 */
package com.pelnoza.akb48mail.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnoza.akb48mail.vo.Photo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoTempDaoImpl implements PhotoTempDao {
  // Every statement and transaction goes through this database; its invalidation tracker also
  // drives the LiveData in getPhotosByType.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Photo> __insertionAdapterOfPhotoTempDao;

  private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTypeAndId;

  public PhotoTempDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoTempDao = new EntityInsertionAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing one on a primary-key or unique
        // constraint replaces that row instead of aborting the statement.
        return "INSERT OR REPLACE INTO `photo_temp` (`id`,`photo_type`,`mail_id`,`image_url`,`thumbnail_image_url`,`is_favorite`,`order`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        // Parameter indexes are 1-based and follow the column list: 1 id, 2 photo_type, 3 mail_id,
        // 4 image_url, 5 thumbnail_image_url, 6 is_favorite, 7 order. Null strings are bound as
        // SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getPhotoType());
        if (value.getMailId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMailId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getThumbnailImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnailImageUrl());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getOrder());
      }
    };
    // Each shared statement is compiled once and handed out by acquire, and it must be released
    // after use so the next call can reuse it.
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE photo_temp SET is_favorite = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM photo_temp WHERE photo_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTypeAndId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM photo_temp WHERE photo_type = ? AND id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPhotos(List<Photo> photos) {
    // Room raises an error here if the caller is inside a suspending transaction, which this
    // blocking transaction must not be mixed with.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per list element, and an empty list inserts nothing.
      // If any element throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // the earlier inserts from the same list.
      __insertionAdapterOfPhotoTempDao.insert(photos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePhotos(final List<Photo> photos) {
    __db.beginTransaction();
    try {
      // The interface's default body runs with this DAO as its receiver, so any writes it makes
      // through the DAO nest in this transaction and commit or roll back together.
      PhotoTempDao.DefaultImpls.deletePhotos(PhotoTempDaoImpl.this, photos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void savePhotos(final List<Photo> photos) {
    __db.beginTransaction();
    try {
      // Same pattern as deletePhotos: the default body's work commits as one unit only if it
      // returns without throwing.
      PhotoTempDao.DefaultImpls.savePhotos(PhotoTempDaoImpl.this, photos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFavorite(String id, boolean isFavorite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    final int _tmp;
    // true binds 1 and false binds 0, matching how the insert adapter stores is_favorite.
    _tmp = isFavorite ? 1 : 0;
    _stmt.bindLong(1, _tmp);
    // A null id binds NULL, and because id = NULL is never true in SQL, the update then changes no
    // row.
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in finally, so the shared statement goes back for reuse
      // even when the update throws.
      __preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  @Override
  public void deleteByType(int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    // Every row whose photo_type equals type is removed: type 2, for example, clears all type-2
    // photos and leaves the other types alone.
    _stmt.bindLong(1, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public void deleteByTypeAndId(int type, String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTypeAndId.acquire();
    _stmt.bindLong(1, type);
    // As in updateFavorite, a null id deletes nothing because a comparison with NULL never
    // matches.
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTypeAndId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Photo>> getPhotosByType(int type) {
    // order is backticked because ORDER is an SQL keyword. Rows come back ascending by that
    // column, and ties have no fixed order.
    final String _sql = "SELECT * FROM photo_temp WHERE photo_type = ? ORDER BY `order`";
    // The pooled query has one argument slot. It stays bound for the life of the LiveData and is
    // given back only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // The callable runs again each time the tracker reports a change to photo_temp, so observers
    // see fresh rows. false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"photo_temp"}, false, new Callable<List<Photo>>() {
      @Override
      public List<Photo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run, and a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_type");
          final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // The list is sized to the row count, so a type with no rows yields an empty list, not
          // null.
          final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Photo _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpPhotoType;
            _tmpPhotoType = _cursor.getInt(_cursorIndexOfPhotoType);
            final String _tmpMailId;
            _tmpMailId = _cursor.getString(_cursorIndexOfMailId);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpThumbnailImageUrl;
            _tmpThumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Any nonzero stored value reads as true, so a stored 2 also counts as favorite.
            _tmpIsFavorite = _tmp != 0;
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new Photo(_tmpId,_tmpPhotoType,_tmpMailId,_tmpImageUrl,_tmpThumbnailImageUrl,_tmpIsFavorite,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the garbage collector finalizes the callable; when that
        // happens is up to the collector.
        _statement.release();
      }
    });
  }
}
