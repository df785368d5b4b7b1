/*
 * Retrofit calls for the inbox: a filtered, paged mail list, a single mail fetched by id, and a
 * PATCH that sets one status flag on a mail.
 */
package com.pelnoza.akb48mail.api;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.vo.MailDetailResult;
import com.pelnoza.akb48mail.vo.MailResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MailService {

    /**
     * All seven filters go out as query parameters, except null strings, which Retrofit leaves
     * out. The booleans are sent as true or false and isInformation as a number.
     */
    @GET("inbox")
    LiveData<ApiResponse<MailResult>> getMails(
            @Query("is_unread") final boolean isUnread,
            @Query("is_star") final boolean isStar,
            @Query("page") final int page,
            @Query("group_id") final String groupId,
            @Query("member_id") final String memberId,
            @Query("q") final String query,
            @Query("is_information") final int isInformation
    );

    @GET("inbox/{id}")
    LiveData<ApiResponse<MailDetailResult>> getMail(
            @Path("id") final String inboxId
    );

    /**
     * type names the flag to change and value is its new boolean, both form-encoded; the reply is
     * the updated mail detail.
     */
    @PATCH("inbox/{mail_id}")
    @FormUrlEncoded
    LiveData<ApiResponse<MailDetailResult>> updateStatus(
            @Path("mail_id") final String id,
            @Field("type") final String type,
            @Field("value") final boolean value
    );
}
