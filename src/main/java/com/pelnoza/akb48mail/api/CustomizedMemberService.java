/*
 * Retrofit calls for the user's per-member custom data: reading the list and renaming one entry.
 */
package com.pelnoza.akb48mail.api;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.vo.CustomizedMemberList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface CustomizedMemberService {

    @GET("user-member-customdata")
    LiveData<ApiResponse<CustomizedMemberList>> getMembers();

    /**
     * Sends id and customized_name as form fields in a PUT to the same path as the GET, and
     * replies with the member list type.
     */
    @PUT("user-member-customdata")
    @FormUrlEncoded
    LiveData<ApiResponse<CustomizedMemberList>> updateCustomizedName(
            @Field("id") final int member_customdata_id,
            @Field("customized_name") final String customizedName
    );

}
