/*
 * Declares the Room operations on mail_result: an observable row, a replacing insert, a delete of
 * all rows, and in-place changes of unreadCount and starCount by a signed amount.
 */
package com.pelnoza.akb48mail.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.pelnoza.akb48mail.vo.MailResult;

@Dao
public interface MailResultDao {
    @Query("DELETE FROM mail_result")
    void deleteAll();
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MailResult mailResult);
    @Query("SELECT * FROM mail_result")
    LiveData<MailResult> getResult();
    @Query("UPDATE mail_result SET unreadCount = unreadCount + :value")
    void updateUnreadCount(int value);
    @Query("UPDATE mail_result SET starCount = starCount + :value")
    void updateStarCount(int value);
}
