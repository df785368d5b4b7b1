/*
 * Implements the mail operations against a RoomDatabase given at construction. Each Mail maps to
 * one flat row: its own fields, then the embedded Member in member_id, member_name, imageUrl and
 * teamName, then the embedded Group in group_id and group_name. Two adapters bind that row for
 * INSERT OR REPLACE and UPDATE OR ABORT. Two shared statements hold the full delete and the member
 * rename. getAll returns LiveData refreshed when the mail table is invalidated; the other methods
 * run synchronously on the calling thread, and each write runs inside its own transaction.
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

import com.pelnoza.akb48mail.vo.Group;
import com.pelnoza.akb48mail.vo.Mail;
import com.pelnoza.akb48mail.vo.Member;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MailDaoImpl implements MailDao {
  // Every method runs on this database, and the adapters and shared statements below are all tied
  // to it.
  private final RoomDatabase __db;

  // Both insert and insertAll use this adapter, so a single mail and a list are written with the
  // same replace semantics.
  private final EntityInsertionAdapter<Mail> __insertionAdapterOfMail;

  // Full-row update matched on id; only update uses it.
  private final EntityDeletionOrUpdateAdapter<Mail> __updateAdapterOfMail;

  // Compiled once and handed out through acquire and release on each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reused across updateMemberName calls, and each call rebinds both slots before executing.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMemberName;

  public MailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMail = new EntityInsertionAdapter<Mail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mail` (`id`,`subject`,`content`,`isUnread`,`isStar`,`isReadLater`,`isImage`,`detailUrl`,`receiveTime`,`receiveDatetime`,`member_id`,`member_name`,`imageUrl`,`teamName`,`group_id`,`group_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mail value) {
        // Slots follow the column list above: 1 to 3 are strings, 4 to 7 flags, 8 to 10 strings,
        // 11 to 14 the Member and 15 to 16 the Group.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and getAll turns any nonzero value back into true.
        _tmp = value.isUnread() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isStar() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isReadLater() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isImage() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        if (value.getDetailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDetailUrl());
        }
        if (value.getReceiveTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiveTime());
        }
        if (value.getReceiveDatetime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReceiveDatetime());
        }
        // A null Member writes NULL into all four member columns, which getAll reads back as a
        // null Member.
        final Member _tmpMember = value.getMember();
        if (_tmpMember != null) {
          if (_tmpMember.getId() == null) {
            stmt.bindNull(11);
          } else {
            // The member id is bound only after a null check, so a null id is stored as NULL and
            // getAll reads it back as null.
            stmt.bindLong(11, _tmpMember.getId());
          }
          if (_tmpMember.getName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpMember.getName());
          }
          if (_tmpMember.getImageUrl() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpMember.getImageUrl());
          }
          if (_tmpMember.getTeamName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpMember.getTeamName());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        final Group _tmpGroup = value.getGroup();
        if (_tmpGroup != null) {
          // The group id is bound without a null check, so a present Group always writes a number,
          // 0 included.
          stmt.bindLong(15, _tmpGroup.getId());
          if (_tmpGroup.getName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpGroup.getName());
          }
        } else {
          // A null Group leaves both group columns NULL, which getAll maps back to a null Group.
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    this.__updateAdapterOfMail = new EntityDeletionOrUpdateAdapter<Mail>(__db) {
      @Override
      public String createQuery() {
        // Uses the same 16 bindings as the insert, plus slot 17 for WHERE `id` = ?.
        return "UPDATE OR ABORT `mail` SET `id` = ?,`subject` = ?,`content` = ?,`isUnread` = ?,`isStar` = ?,`isReadLater` = ?,`isImage` = ?,`detailUrl` = ?,`receiveTime` = ?,`receiveDatetime` = ?,`member_id` = ?,`member_name` = ?,`imageUrl` = ?,`teamName` = ?,`group_id` = ?,`group_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Mail value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        final int _tmp;
        _tmp = value.isUnread() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isStar() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isReadLater() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isImage() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        if (value.getDetailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDetailUrl());
        }
        if (value.getReceiveTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReceiveTime());
        }
        if (value.getReceiveDatetime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReceiveDatetime());
        }
        final Member _tmpMember = value.getMember();
        if (_tmpMember != null) {
          if (_tmpMember.getId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpMember.getId());
          }
          if (_tmpMember.getName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpMember.getName());
          }
          if (_tmpMember.getImageUrl() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpMember.getImageUrl());
          }
          if (_tmpMember.getTeamName() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpMember.getTeamName());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        final Group _tmpGroup = value.getGroup();
        if (_tmpGroup != null) {
          stmt.bindLong(15, _tmpGroup.getId());
          if (_tmpGroup.getName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpGroup.getName());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Slot 17 is the mail's own id, the same value as slot 1, so the id column keeps its
        // value. A null id binds NULL, which matches no row in SQL, so the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    // Has no parameters, so deleteAll executes it without binding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mail";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMemberName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mail SET member_name = ? WHERE member_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The cached compiled statement is handed out here, and the finally block gives it back even
    // if the delete throws.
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
  public boolean isStarred(String id) {
    final String _sql = "SELECT isStar FROM mail WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row in SQL, so the method returns false.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // Only the first matching row is read; column 0 holds isStar as stored, and any nonzero
      // value counts as true.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // A missing mail also returns false, the same result as a mail that is not starred.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Mail>> getAll() {
    final String _sql = "SELECT * FROM mail ORDER BY receiveDatetime DESC";
    // The query outlives each run because the LiveData reruns it, so it is released only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns whenever the mail table is invalidated, for example after insert, update, deleteAll
    // or updateMemberName through this database.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mail"}, false, new Callable<List<Mail>>() {
      @Override
      public List<Mail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final int _cursorIndexOfIsReadLater = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadLater");
          final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isImage");
          final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detailUrl");
          final int _cursorIndexOfReceiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveTime");
          final int _cursorIndexOfReceiveDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveDatetime");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "member_name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
          final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
          // The list is presized to the row count, and no mails give an empty list.
          final List<Mail> _result = new ArrayList<Mail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Mail _item;
            final Member _tmpMember;
            // A Member is built if at least one of its four columns is non-NULL; for example, a
            // row with only teamName set yields a Member whose id, name and imageUrl are null.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfTeamName))) {
              _tmpMember = new Member();
              final Integer _tmpId;
              if (_cursor.isNull(_cursorIndexOfId_1)) {
                _tmpId = null;
              } else {
                // member_id is read only when it is non-NULL, so a NULL column keeps the boxed id
                // null instead of becoming a number.
                _tmpId = _cursor.getInt(_cursorIndexOfId_1);
              }
              _tmpMember.setId(_tmpId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpMember.setName(_tmpName);
              final String _tmpImageUrl;
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
              _tmpMember.setImageUrl(_tmpImageUrl);
              final String _tmpTeamName;
              _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
              _tmpMember.setTeamName(_tmpTeamName);
            }  else  {
              _tmpMember = null;
            }
            final Group _tmpGroup;
            // A Group is built if either of its two columns is non-NULL.
            if (! (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfName_1))) {
              _tmpGroup = new Group();
              final int _tmpId_1;
              // Unlike member_id, group_id is read with getInt and no NULL check.
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_2);
              _tmpGroup.setId(_tmpId_1);
              final String _tmpName_1;
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              _tmpGroup.setName(_tmpName_1);
            }  else  {
              _tmpGroup = null;
            }
            // The flat columns are copied into a new Mail here, and the Member and Group built
            // above are attached at the end.
            _item = new Mail();
            final String _tmpId_2;
            _tmpId_2 = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId_2);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            _item.setSubject(_tmpSubject);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final boolean _tmpIsUnread;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUnread);
            // Any nonzero stored value counts as true, which matches the 1 or 0 written by the
            // adapters.
            _tmpIsUnread = _tmp != 0;
            _item.setUnread(_tmpIsUnread);
            final boolean _tmpIsStar;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStar);
            _tmpIsStar = _tmp_1 != 0;
            _item.setStar(_tmpIsStar);
            final boolean _tmpIsReadLater;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReadLater);
            _tmpIsReadLater = _tmp_2 != 0;
            _item.setReadLater(_tmpIsReadLater);
            final boolean _tmpIsImage;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsImage);
            _tmpIsImage = _tmp_3 != 0;
            _item.setImage(_tmpIsImage);
            final String _tmpDetailUrl;
            _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
            _item.setDetailUrl(_tmpDetailUrl);
            final String _tmpReceiveTime;
            _tmpReceiveTime = _cursor.getString(_cursorIndexOfReceiveTime);
            _item.setReceiveTime(_tmpReceiveTime);
            final String _tmpReceiveDatetime;
            _tmpReceiveDatetime = _cursor.getString(_cursorIndexOfReceiveDatetime);
            _item.setReceiveDatetime(_tmpReceiveDatetime);
            _item.setMember(_tmpMember);
            _item.setGroup(_tmpGroup);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in the finally block covers a mapping failure, while the statement
          // itself stays for the next rerun.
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
  public void update(Mail t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A mail whose id matches no row leaves the table untouched without an error, while a
      // constraint violation aborts the statement and skips setTransactionSuccessful.
      __updateAdapterOfMail.handle(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean isUnread(String id) {
    final String _sql = "SELECT isUnread FROM mail WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same lookup as isStarred: a null id or a missing row gives false.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateMemberName(String name, int id) {
    __db.assertNotSuspendingTransaction();
    // Slot 1 takes the new name, or NULL when name is null, and slot 2 takes member_id. Every mail
    // row with that member_id is renamed; for example, id 12 sets member_name on all mails of
    // member 12.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemberName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the shared statement is free for the next call even when
      // the update throws.
      __preparedStmtOfUpdateMemberName.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<Mail> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one try block. An exception on any mail skips
      // __db.setTransactionSuccessful() and propagates after __db.endTransaction().
      __insertionAdapterOfMail.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Mail mails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single mail goes through the same INSERT OR REPLACE as insertAll, so an existing row
      // with a conflicting key is replaced whole; its flags then become whatever the new Mail
      // holds.
      __insertionAdapterOfMail.insert(mails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
