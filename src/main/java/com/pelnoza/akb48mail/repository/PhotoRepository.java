/*
 * Bridges favorite-photo requests to PhotoService and a local photo cache held through
 * PhotoTempDao. The four favorite methods put one id, or a comma-joined id string, under the
 * single option key photos and wrap the add or delete call in a NetworkBoundResource2 whose
 * processResponse passes the body through. The cache methods write, tag, delete and observe photos
 * by type, and updatePhoto writes back only the favorite flag.
 */
package com.pelnoza.akb48mail.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.api.PhotoService;
import com.pelnoza.akb48mail.db.dao.PhotoTempDao;
import com.pelnoza.akb48mail.vo.Photo;
import com.pelnoza.akb48mail.vo.PhotoType;
import com.pelnoza.akb48mail.vo.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Repository that handles Photo instances.
 */
public final class PhotoRepository {

    private final PhotoService photoService;
    private final PhotoTempDao photoTempDao;

    @Inject
    public PhotoRepository(PhotoService service, PhotoTempDao photoTempDao) {

        photoService = service;
        this.photoTempDao = photoTempDao;
    }

    /**
     * Single-id form: the id goes into the options map unchanged, under the same photos key that
     * the list form fills with joined ids.
     */
    public final MutableLiveData<Resource<Object>> addFavoritePhoto(String id) {

        return new NetworkBoundResource2<Object, Object>() {
            @Override
            protected LiveData<ApiResponse<Object>> createCall() {

                HashMap<String, String> options;
                options = MapsKt.hashMapOf(new Pair<>("photos", id));

                return photoService.favoritePhotos(options);
            }

            @Override
            protected Object processResponse(Object response) {
                return response;
            }
        }.asLiveData();
    }

    public final MutableLiveData<Resource<Object>> addFavoritePhotos(List<Photo> photos) {

        String ids;
        // joinToString with limit -1 has no cap, so the truncated marker is never added; three
        // photos with ids a, b and c give a,b,c, and an empty list gives an empty string.
        ids = CollectionsKt.joinToString(photos, ",", "", "",
                -1, "...", PhotoIdKeyMapper.INSTANCE);

        return new NetworkBoundResource2<Object, Object>() {
            @Override
            protected LiveData<ApiResponse<Object>> createCall() {

                HashMap<String, String> options;
                options = MapsKt.hashMapOf(new Pair<>("photos", ids));

                return photoService.favoritePhotos(options);
            }

            @Override
            protected Object processResponse(Object response) {
                return response;
            }
        }.asLiveData();
    }

    public final MutableLiveData<Resource<Object>> deleteFavoritePhoto(String id) {

        return new NetworkBoundResource2<Object, Object>() {
            @Override
            protected LiveData<ApiResponse<Object>> createCall() {

                HashMap<String, String> options;
                options = MapsKt.hashMapOf(new Pair<>("photos", id));

                return photoService.favoritePhotosDelete(options);
            }

            @Override
            protected Object processResponse(Object response) {
                return response;
            }
        }.asLiveData();
    }

    public final MutableLiveData<Resource<Object>> deleteFavoritePhotos(List<Photo> photos) {

        String ids;
        // Same joining as addFavoritePhotos, but the ids are sent to favoritePhotosDelete.
        ids = CollectionsKt.joinToString(photos, ",", "", "",
                -1, "...", PhotoIdMapper.INSTANCE);

        return new NetworkBoundResource2<Object, Object>() {
            @Override
            protected LiveData<ApiResponse<Object>> createCall() {

                HashMap<String, String> options;
                options = MapsKt.hashMapOf(new Pair<>("photos", ids));

                return photoService.favoritePhotosDelete(options);
            }

            @Override
            protected Object processResponse(Object response) {
                return response;
            }
        }.asLiveData();
    }

    /**
     * Hands the list straight to savePhotos with no type tagging or ordering, unlike
     * cachePhotosByType.
     */
    public final void cachePhotos(List<Photo> photos) {

        photoTempDao.savePhotos(photos);
    }

    public final void cachePhotosByType(PhotoType photoType, List<Photo> photos,
                                        boolean truncate) {

        // With truncate set, the type's cached rows are deleted first; the insert comes after, so
        // the newly tagged photos are not among those removed.
        if (truncate) {
            photoTempDao.deleteByType(photoType.getId());
        }

        int i;
        i = 0;
        // Mapped results of the loop; never read afterwards.
        Collection<Unit> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(photos, 10));
        for (Photo photo : photos) {
            photo.setPhotoType(photoType.getId());
            // Pre-increment numbers the photos from 1 in list order, so three photos get orders 1,
            // 2 and 3; the caller's Photo objects are changed in place.
            photo.setOrder(++i);
            collection.add(Unit.INSTANCE);
        }

        // Inserts only after every photo carries its type id and order.
        photoTempDao.insertPhotos(photos);
    }

    public final void deleteCachedPhotos(List<Photo> photos) {

        photoTempDao.deletePhotos(photos);
    }

    /**
     * Returns the DAO's LiveData for the type id directly, with no network step.
     */
    public final LiveData<List<Photo>> observePhotosByType(PhotoType photoType) {

        return photoTempDao.getPhotosByType(photoType.getId());
    }

    public final void updatePhoto(Photo photo) {

        // Only the id and favorite flag are passed, so other changed fields of the photo are not
        // written by this call.
        photoTempDao.updateFavorite(photo.getId(), photo.isFavorite());
    }
}
