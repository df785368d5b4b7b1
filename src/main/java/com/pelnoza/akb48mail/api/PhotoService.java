/*
 * Adds and removes favorite photos, each call sending a string map as the request body.
 */
package com.pelnoza.akb48mail.api;

import androidx.lifecycle.LiveData;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.PUT;

public interface PhotoService {

    @PUT("favorite-photos")
    LiveData<ApiResponse<Object>> favoritePhotos(
        @Body final HashMap<String, String> hashMap
    );

    @HTTP(method = "DELETE", path = "favorite-photos", hasBody = true)
    LiveData<ApiResponse<Object>> favoritePhotosDelete(
        @Body final HashMap<String, String> hashMap
    );
}
