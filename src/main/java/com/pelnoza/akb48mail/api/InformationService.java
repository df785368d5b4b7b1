/*
 * Single Retrofit GET of the informations list, delivered as LiveData of an ApiResponse.
 */
package com.pelnoza.akb48mail.api;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.vo.Informations;

import retrofit2.http.GET;

public interface InformationService {
    @GET("informations")
    LiveData<ApiResponse<Informations>> getInformation();
}
