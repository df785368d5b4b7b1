/*
 * Retrofit calls for data inheritance: creating and fetching an Inheritance record at
 * data_inherit_publish, and executing inheritance with a user id and password.
 */
package com.pelnoza.akb48mail.api;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.vo.Inheritance;
import com.pelnoza.akb48mail.vo.UserInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface InheritanceService {

    @POST("data_inherit_publish")
    LiveData<ApiResponse<Inheritance>> postDataInheritPublish();

    @GET("data_inherit_publish")
    LiveData<ApiResponse<Inheritance>> getDataInherit();

    /**
     * Posts user_id and password as form fields and replies with the resulting UserInfo.
     */
    @POST("data_inherit_execute")
    @FormUrlEncoded
    LiveData<ApiResponse<UserInfo>> postDataInheritExecute(
            @Field("user_id") final String userId,
            @Field("password") final String password
    );

}
