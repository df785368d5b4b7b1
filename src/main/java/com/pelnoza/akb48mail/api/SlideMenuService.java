/*
 * Single Retrofit GET of the slide menu, returned as LiveData of an ApiResponse.
 */
package com.pelnoza.akb48mail.api;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.vo.SlideMenu;

import retrofit2.http.GET;

public interface SlideMenuService {
    @GET("menu")
    LiveData<ApiResponse<SlideMenu>> getSlideMenu();
}
