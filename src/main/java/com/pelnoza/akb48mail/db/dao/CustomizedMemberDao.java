/*
 * Declares the Room operations on customized_member: an observable list in ascending sort_number
 * order, an observable row and a direct customized_name lookup by id, a bulk insert that replaces
 * conflicting rows, and an update that aborts on a constraint conflict.
 */
package com.pelnoza.akb48mail.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.pelnoza.akb48mail.vo.CustomizedMember;

import java.util.List;

@Dao
public interface CustomizedMemberDao {
    @Query("SELECT * FROM customized_member ORDER BY sort_number ASC")
    LiveData<List<CustomizedMember>> getAll();
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<CustomizedMember> members);
    @Query("SELECT customized_name FROM customized_member WHERE id = :id")
    String getCustomizedName(int id);
    @Query("SELECT * FROM customized_member WHERE id = :id")
    LiveData<CustomizedMember> getById(int id);
    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(CustomizedMember member);
}
