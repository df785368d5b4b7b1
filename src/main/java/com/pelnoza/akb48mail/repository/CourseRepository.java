/*
 * Wraps two SubscribeCourseService calls, a course list by id and the subscribed members, each in
 * a NetworkBoundResource2 anonymous subclass whose createCall issues the request and whose
 * processResponse returns the body unchanged; callers observe the resulting LiveData of Resource.
 */
package com.pelnoza.akb48mail.repository;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.api.SubscribeCourseService;
import com.pelnoza.akb48mail.vo.CourseList;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.SubscribeMemberList;

import javax.inject.Inject;

/**
 * Repository that handles Course instances.
 */
public final class CourseRepository {

    /**
     * Injected once through the constructor and shared by every resource this repository builds.
     */
    private final SubscribeCourseService service;

    @Inject
    public CourseRepository(SubscribeCourseService service) {
        this.service = service;
    }

    /**
     * The id is captured by the anonymous subclass and handed to getCourseList when createCall
     * runs; a new resource, and so a new LiveData, is built on each call.
     */
    public final LiveData<Resource<CourseList>> loadCourseList(int id) {

        return new NetworkBoundResource2<CourseList, CourseList>() {
            @Override
            protected LiveData<ApiResponse<CourseList>> createCall() {
                return service.getCourseList(id);
            }

            @Override
            protected CourseList processResponse(CourseList response) {
                return response;
            }
        }.asLiveData();
    }

    /**
     * Takes no arguments, unlike subscribeMembers in ReceiveMemberRepository, which needs a
     * group id and a course id.
     */
    public final LiveData<Resource<SubscribeMemberList>> loadSubscribeMembers() {

        return new NetworkBoundResource2<SubscribeMemberList, SubscribeMemberList>() {
            @Override
            protected LiveData<ApiResponse<SubscribeMemberList>> createCall() {
                return service.getReceivingMembers();
            }

            @Override
            protected SubscribeMemberList processResponse(SubscribeMemberList response) {
                return response;
            }
        }.asLiveData();
    }
}
