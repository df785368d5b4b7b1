/*
 * Single Retrofit endpoint that fetches all photos, paged by last_date; a null lastDate omits the
 * parameter.
 */
package com.pelnoza.akb48mail.api;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.vo.AllPhotosResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AllPhotosService {
    @GET("all_photos")
    LiveData<ApiResponse<AllPhotosResult>> getAllPhotos(@Query("last_date") final String lastDate);
}
