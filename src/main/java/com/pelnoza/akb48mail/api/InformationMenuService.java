/*
 * Single Retrofit GET of menu_informations, delivered as LiveData of an ApiResponse.
 */
package com.pelnoza.akb48mail.api;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.vo.InformationMenu;

import retrofit2.http.GET;

public interface InformationMenuService {
    @GET("menu_informations")
    LiveData<ApiResponse<InformationMenu>> getInformationMenu();
}
