/*
 * Declares the Room operations on photo_tmp. Observers get the photos of one photo_type in
 * sort_number order. Writes replace-insert a list, delete by type and id or by a whole type, and
 * set is_favorite by id. The DefaultImpls helpers take the dao as an argument and call its
 * single-row queries once per photo, so an empty list issues no query.
 */
package com.pelnoza.akb48mail.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.pelnoza.akb48mail.vo.Photo;

import java.util.List;

@Dao
public interface PhotoTempDao {

    @Query("SELECT * FROM photo_tmp WHERE photo_type = :photoType ORDER BY sort_number ASC")
    LiveData<List<Photo>> getPhotosByType(int photoType);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPhotos(List<Photo> photos);

    @Transaction
    void savePhotos(List<Photo> photos);

    @Transaction
    void deletePhotos(List<Photo> photos);

    @Query("DELETE FROM photo_tmp WHERE photo_type = :photoType AND id = :photoId")
    void deleteByTypeAndId(int photoType, String photoId);

    @Query("DELETE FROM photo_tmp WHERE photo_type = :photoType")
    void deleteByType(int photoType);

    /**
     * Matches on id alone, so every row with that id gets the flag, whatever its photo_type.
     */
    @Query("UPDATE photo_tmp SET is_favorite = :isFavorite WHERE id = :id")
    void updateFavorite(String id, boolean isFavorite);

    /**
     * Helpers that run a single-photo query for each photo in a list.
     */
    final class DefaultImpls {
        public static void deletePhotos(PhotoTempDao dao, List<Photo> photos) {
            for(Photo photo : photos) {
                dao.deleteByTypeAndId(photo.getPhotoType(), photo.getId());
            }
        }

        /**
         * Writes only the favorite flag of each photo; a photo with no row in photo_tmp stays
         * absent, because nothing is inserted.
         */
        public static void savePhotos(PhotoTempDao dao, List<Photo> photos) {
            for(Photo photo : photos) {
                dao.updateFavorite(photo.getId(), photo.isFavorite());
            }
        }
    }
}
