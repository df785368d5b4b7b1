/*
 * Supplies the SQLite schema behind MailDatabase: it creates, drops, validates and clears four
 * tables and hands out one lazily built instance of each DAO. Room calls createOpenHelper and
 * createInvalidationTracker while building the database. The open helper then drives the delegate
 * callbacks on create, open, migration and validation. The CREATE statements in createAllTables,
 * the column descriptions in onValidateSchema and the table names given to the tracker all
 * describe the same four tables. They must change together, along with the version number and the
 * identity hash.
 */
package com.pelnoza.akb48mail.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelnoza.akb48mail.db.dao.CustomizedMemberDao;
import com.pelnoza.akb48mail.db.dao.CustomizedMemberDaoImpl;
import com.pelnoza.akb48mail.db.dao.MailDao;
import com.pelnoza.akb48mail.db.dao.MailDaoImpl;
import com.pelnoza.akb48mail.db.dao.MailResultDao;
import com.pelnoza.akb48mail.db.dao.MailResultDaoImpl;
import com.pelnoza.akb48mail.db.dao.PhotoTempDao;
import com.pelnoza.akb48mail.db.dao.PhotoTempDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MailDatabase_Impl extends MailDatabase {
  /**
   * Each DAO field is created at most once per database object. The fields are volatile so that
   * the unlocked first read in each accessor sees a fully built instance.
   */
  private volatile MailDao mailDaoInstance;

  private volatile MailResultDao mailResultDaoInstance;

  private volatile CustomizedMemberDao customizedMemberDaoInstance;

  private volatile PhotoTempDao photoDaoInstance;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so both maps are empty. The four names listed are
    // the tables whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mail","mail_result","customized_member","photo_temp");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The open helper compares version 4 with the version stored in the file to decide whether
    // migrations run. Raise it together with any schema change made here.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns, types and NOT NULL flags must match the mail TableInfo built in
        // onValidateSchema, or validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mail` (`id` TEXT NOT NULL, `subject` TEXT, `content` TEXT, `isUnread` INTEGER NOT NULL, `isStar` INTEGER NOT NULL, `isReadLater` INTEGER NOT NULL, `isImage` INTEGER NOT NULL, `detailUrl` TEXT NOT NULL, `receiveTime` TEXT, `receiveDatetime` TEXT, `member_id` INTEGER, `member_name` TEXT, `imageUrl` TEXT, `teamName` TEXT, `group_id` INTEGER, `group_name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_mail_member_id` ON `mail` (`member_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mail_result` (`id` INTEGER NOT NULL, `mailCount` INTEGER NOT NULL, `hasNextPage` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `starCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customized_member` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT NOT NULL, `customized_name` TEXT, `sort_number` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is composite, so the same id can appear once for each photo_type. `order` is an
        // SQL keyword and must keep its backticks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photo_temp` (`id` TEXT NOT NULL, `photo_type` INTEGER NOT NULL, `mail_id` TEXT NOT NULL, `image_url` TEXT, `thumbnail_image_url` TEXT, `is_favorite` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`photo_type`, `id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema identity hash into the fixed row 42. It must equal the first hash
        // passed to RoomOpenHelper below, or Room refuses to open the file because its integrity
        // check fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef16bc123b5bdeb4a2f2df5862671314')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // This runs on a destructive migration. All four tables are dropped before the callbacks
        // are told, so a callback finds them already gone.
        _db.execSQL("DROP TABLE IF EXISTS `mail`");
        _db.execSQL("DROP TABLE IF EXISTS `mail_result`");
        _db.execSQL("DROP TABLE IF EXISTS `customized_member`");
        _db.execSQL("DROP TABLE IF EXISTS `photo_temp`");
        // mCallbacks is null when no callback was registered on the builder, so this loop and the
        // ones below check for null first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the invalidation tracker is set up on it and before user
        // callbacks run, so both can already query through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations run, so migration SQL does
        // not run into them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each TableInfo.Column gives the name, the SQL type, whether the column is NOT NULL, and
        // its 1-based place in the primary key, or 0 when it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsMail = new HashMap<String, TableInfo.Column>(16);
        _columnsMail.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsMail.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        _columnsMail.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsMail.put("isUnread", new TableInfo.Column("isUnread", "INTEGER", true, 0, null, 1));
        _columnsMail.put("isStar", new TableInfo.Column("isStar", "INTEGER", true, 0, null, 1));
        _columnsMail.put("isReadLater", new TableInfo.Column("isReadLater", "INTEGER", true, 0, null, 1));
        _columnsMail.put("isImage", new TableInfo.Column("isImage", "INTEGER", true, 0, null, 1));
        _columnsMail.put("detailUrl", new TableInfo.Column("detailUrl", "TEXT", true, 0, null, 1));
        _columnsMail.put("receiveTime", new TableInfo.Column("receiveTime", "TEXT", false, 0, null, 1));
        _columnsMail.put("receiveDatetime", new TableInfo.Column("receiveDatetime", "TEXT", false, 0, null, 1));
        _columnsMail.put("member_id", new TableInfo.Column("member_id", "INTEGER", false, 0, null, 1));
        _columnsMail.put("member_name", new TableInfo.Column("member_name", "TEXT", false, 0, null, 1));
        _columnsMail.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsMail.put("teamName", new TableInfo.Column("teamName", "TEXT", false, 0, null, 1));
        _columnsMail.put("group_id", new TableInfo.Column("group_id", "INTEGER", false, 0, null, 1));
        _columnsMail.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMail = new HashSet<TableInfo.Index>(1);
        _indicesMail.add(new TableInfo.Index("index_mail_member_id", false, Arrays.asList("member_id")));
        final TableInfo _infoMail = new TableInfo("mail", _columnsMail, _foreignKeysMail, _indicesMail);
        // TableInfo.read reports what the file really holds, and equals compares columns, foreign
        // keys and indices. For example, a file without group_name differs, so this returns false
        // with the expected and found descriptions and never checks the remaining tables.
        final TableInfo _existingMail = TableInfo.read(_db, "mail");
        if (! _infoMail.equals(_existingMail)) {
          return new RoomOpenHelper.ValidationResult(false, "mail(com.pelnoza.akb48mail.vo.Mail).\n"
                  + " Expected:\n" + _infoMail + "\n"
                  + " Found:\n" + _existingMail);
        }
        final HashMap<String, TableInfo.Column> _columnsMailResult = new HashMap<String, TableInfo.Column>(5);
        _columnsMailResult.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMailResult.put("mailCount", new TableInfo.Column("mailCount", "INTEGER", true, 0, null, 1));
        _columnsMailResult.put("hasNextPage", new TableInfo.Column("hasNextPage", "INTEGER", true, 0, null, 1));
        _columnsMailResult.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
        _columnsMailResult.put("starCount", new TableInfo.Column("starCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMailResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMailResult = new TableInfo("mail_result", _columnsMailResult, _foreignKeysMailResult, _indicesMailResult);
        final TableInfo _existingMailResult = TableInfo.read(_db, "mail_result");
        if (! _infoMailResult.equals(_existingMailResult)) {
          return new RoomOpenHelper.ValidationResult(false, "mail_result(com.pelnoza.akb48mail.vo.MailResult).\n"
                  + " Expected:\n" + _infoMailResult + "\n"
                  + " Found:\n" + _existingMailResult);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomizedMember = new HashMap<String, TableInfo.Column>(5);
        _columnsCustomizedMember.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCustomizedMember.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCustomizedMember.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsCustomizedMember.put("customized_name", new TableInfo.Column("customized_name", "TEXT", false, 0, null, 1));
        _columnsCustomizedMember.put("sort_number", new TableInfo.Column("sort_number", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomizedMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomizedMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomizedMember = new TableInfo("customized_member", _columnsCustomizedMember, _foreignKeysCustomizedMember, _indicesCustomizedMember);
        final TableInfo _existingCustomizedMember = TableInfo.read(_db, "customized_member");
        if (! _infoCustomizedMember.equals(_existingCustomizedMember)) {
          return new RoomOpenHelper.ValidationResult(false, "customized_member(com.pelnoza.akb48mail.vo.CustomizedMember).\n"
                  + " Expected:\n" + _infoCustomizedMember + "\n"
                  + " Found:\n" + _existingCustomizedMember);
        }
        final HashMap<String, TableInfo.Column> _columnsPhotoTemp = new HashMap<String, TableInfo.Column>(7);
        // Positions 2 and 1 mirror PRIMARY KEY(`photo_type`, `id`). photo_type comes first in the
        // key even though id is declared first.
        _columnsPhotoTemp.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        _columnsPhotoTemp.put("photo_type", new TableInfo.Column("photo_type", "INTEGER", true, 1, null, 1));
        _columnsPhotoTemp.put("mail_id", new TableInfo.Column("mail_id", "TEXT", true, 0, null, 1));
        _columnsPhotoTemp.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsPhotoTemp.put("thumbnail_image_url", new TableInfo.Column("thumbnail_image_url", "TEXT", false, 0, null, 1));
        _columnsPhotoTemp.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1));
        _columnsPhotoTemp.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoTemp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhotoTemp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoTemp = new TableInfo("photo_temp", _columnsPhotoTemp, _foreignKeysPhotoTemp, _indicesPhotoTemp);
        final TableInfo _existingPhotoTemp = TableInfo.read(_db, "photo_temp");
        if (! _infoPhotoTemp.equals(_existingPhotoTemp)) {
          return new RoomOpenHelper.ValidationResult(false, "photo_temp(com.pelnoza.akb48mail.vo.Photo).\n"
                  + " Expected:\n" + _infoPhotoTemp + "\n"
                  + " Found:\n" + _existingPhotoTemp);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ef16bc123b5bdeb4a2f2df5862671314", "8a6f0f479116c27173cdd880adf95729");
    // The helper is built by the configured factory with the callback above, so every create, open
    // and migrate event on the file passes through the delegate.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction. If any delete fails, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mail`");
      _db.execSQL("DELETE FROM `mail_result`");
      _db.execSQL("DELETE FROM `customized_member`");
      _db.execSQL("DELETE FROM `photo_temp`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This finally block runs even after a failed delete. A full WAL checkpoint writes pending
      // pages into the main file before VACUUM compacts it, and the cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CustomizedMemberDao customizedMemberDao() {
    // Double-checked locking. The unlocked read serves the common case, and the second null check
    // inside the lock stops two racing threads from each creating an instance.
    if (customizedMemberDaoInstance != null) {
      return customizedMemberDaoInstance;
    } else {
      synchronized(this) {
        if(customizedMemberDaoInstance == null) {
          customizedMemberDaoInstance = new CustomizedMemberDaoImpl(this);
        }
        return customizedMemberDaoInstance;
      }
    }
  }

  @Override
  public MailDao mailDao() {
    // Same lazy pattern as customizedMemberDao, giving one MailDaoImpl per database object.
    if (mailDaoInstance != null) {
      return mailDaoInstance;
    } else {
      synchronized(this) {
        if(mailDaoInstance == null) {
          mailDaoInstance = new MailDaoImpl(this);
        }
        return mailDaoInstance;
      }
    }
  }

  @Override
  public MailResultDao mailResultDao() {
    // Same lazy pattern, giving one MailResultDaoImpl per database object.
    if (mailResultDaoInstance != null) {
      return mailResultDaoInstance;
    } else {
      synchronized(this) {
        if(mailResultDaoInstance == null) {
          mailResultDaoInstance = new MailResultDaoImpl(this);
        }
        return mailResultDaoInstance;
      }
    }
  }

  @Override
  public PhotoTempDao photoDao() {
    // Same lazy pattern, giving one PhotoTempDaoImpl per database object.
    if (photoDaoInstance != null) {
      return photoDaoInstance;
    } else {
      synchronized(this) {
        if(photoDaoInstance == null) {
          photoDaoInstance = new PhotoTempDaoImpl(this);
        }
        return photoDaoInstance;
      }
    }
  }
}
