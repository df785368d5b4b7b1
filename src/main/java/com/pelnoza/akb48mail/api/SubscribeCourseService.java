/*
 * Read-only Retrofit calls for subscription setup: the current receiving members, the group list,
 * and the courses of one group, selected by group_id in the path.
 */
package com.pelnoza.akb48mail.api;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.vo.CourseList;
import com.pelnoza.akb48mail.vo.GroupList;
import com.pelnoza.akb48mail.vo.SubscribeMemberList;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SubscribeCourseService {
    @GET("receiving-members")
    LiveData<ApiResponse<SubscribeMemberList>> getReceivingMembers();

    @GET("groups")
    LiveData<ApiResponse<GroupList>> getGroupList();

    @GET("courses/{group_id}")
    LiveData<ApiResponse<CourseList>> getCourseList(
            @Path("group_id") final int groupId
    );
}
