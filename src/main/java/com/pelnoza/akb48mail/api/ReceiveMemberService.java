/*
 * Retrofit calls for choosing which members to receive mail from: saving the selection for a group
 * and course, and listing the group members of a course.
 */
package com.pelnoza.akb48mail.api;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.vo.GroupMemberList;
import com.pelnoza.akb48mail.vo.SubscribeMemberList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ReceiveMemberService {
    /**
     * members is a single string form field, so a selection of several members must be encoded
     * into one string before the call; the reply is the updated subscription list.
     */
    @PUT("receiving-members")
    @FormUrlEncoded
    LiveData<ApiResponse<SubscribeMemberList>> putReceivingMembers(
            @Field("group_id") final int groupId,
            @Field("course_id") final int courseId,
            @Field("members") final String members
    );

    @GET("group-members/{course_id}")
    LiveData<ApiResponse<GroupMemberList>> getGroupMemberList(
            @Path("course_id") final int courseId
    );
}
