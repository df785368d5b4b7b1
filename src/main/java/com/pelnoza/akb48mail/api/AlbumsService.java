/*
 * Retrofit endpoints for photo albums: a list call and a per-album photo call. Each returns
 * LiveData that emits an ApiResponse wrapper.
 */
package com.pelnoza.akb48mail.api;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.vo.AlbumsDetailResult;
import com.pelnoza.akb48mail.vo.AlbumsResult;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AlbumsService {

    @GET("albums")
    LiveData<ApiResponse<AlbumsResult>> getAlbums();

    /**
     * group_type and album_id fill the two path segments, and the three date strings become query
     * parameters; Retrofit omits any query parameter whose value is null.
     */
    @GET("albums/{type}/{album_id}")
    LiveData<ApiResponse<AlbumsDetailResult>> getAllPhotos(
        @Path("type") final String group_type,
        @Path("album_id") final Integer album_id,
        @Query("start_date") final String start_date,
        @Query("end_date") final String end_date,
        @Query("last_date") final String last_date);
}
