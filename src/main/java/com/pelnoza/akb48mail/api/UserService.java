/*
 * Retrofit calls for the user account and reference data: countries, the member list, reading and
 * updating the user, creating a temporary user, and registering a push token.
 */
package com.pelnoza.akb48mail.api;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.vo.Countries;
import com.pelnoza.akb48mail.vo.MemberList;
import com.pelnoza.akb48mail.vo.UserInfo;
import com.pelnoza.akb48mail.vo.UserRequest;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface UserService {

    @GET("countries")
    LiveData<ApiResponse<Countries>> getCountries();

    @GET("users")
    LiveData<ApiResponse<UserInfo>> getUserInfo();

    /**
     * Sends a UserRequest as the PATCH body and returns the updated UserInfo.
     */
    @PATCH("users")
    LiveData<ApiResponse<UserInfo>> updateUserInfo(@Body final UserRequest userRequest);

    /**
     * A POST with no body to the same users path creates a temporary user.
     */
    @POST("users")
    LiveData<ApiResponse<UserInfo>> createTemporaryUserInfo();

    /**
     * Sends the token as the push_token form field.
     */
    @POST("users/push_token")
    @FormUrlEncoded
    LiveData<ApiResponse<UserInfo>> postPushToken(
            @Field("push_token") final String token
    );

    @GET("members")
    LiveData<ApiResponse<MemberList>> getMemberList();
}
