/*
 * Declares the Room operations on mail: an observable list with the latest receiveDatetime first,
 * bulk and single inserts that replace conflicting rows, a full-row update, a delete of every row,
 * isUnread and isStar lookups by id, and a rename of member_name for one member_id.
 */
package com.pelnoza.akb48mail.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelnoza.akb48mail.vo.Mail;

import java.util.List;

@Dao
public interface MailDao {
    @Query("SELECT * FROM mail ORDER BY receiveDatetime DESC")
    LiveData<List<Mail>> getAll();
    @Query("DELETE FROM mail")
    void deleteAll();
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<Mail> mails);
    @Update
    void update(Mail mail);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(Mail mails);
    @Query("SELECT isUnread FROM mail WHERE id=:id")
    boolean isUnread(String id);
    @Query("SELECT isStar FROM mail WHERE id=:id")
    boolean isStarred(String id);
    @Query("UPDATE mail SET member_name = :name WHERE member_id = :id")
    void updateMemberName(String name, int id);
}
