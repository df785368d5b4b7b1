/*
 * Reads a group's member list and writes the receiving-member choice through ReceiveMemberService,
 * each call wrapped in a NetworkBoundResource2 whose processResponse hands the body back as is.
 */
package com.pelnoza.akb48mail.repository;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.api.ReceiveMemberService;
import com.pelnoza.akb48mail.vo.GroupMemberList;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.SubscribeMemberList;

import javax.inject.Inject;

/**
 * Repository that handles receiving member instances.
 */
public final class ReceiveMemberRepository {

    private final ReceiveMemberService service;

    @Inject
    public ReceiveMemberRepository(ReceiveMemberService service) {

        this.service = service;
    }

    /**
     * groupId is captured and passed to getGroupMemberList when createCall runs.
     */
    public final LiveData<Resource<GroupMemberList>> loadGroupMemberList(int groupId) {

        return new NetworkBoundResource2<GroupMemberList, GroupMemberList>() {
            @Override
            protected LiveData<ApiResponse<GroupMemberList>> createCall() {
                return service.getGroupMemberList(groupId);
            }

            @Override
            protected GroupMemberList processResponse(GroupMemberList response) {
                return response;
            }
        }.asLiveData();
    }

    /**
     * members is one String passed through untouched, with no splitting or checks here.
     */
    public final LiveData<Resource<SubscribeMemberList>> subscribeMembers(int subscribeCourseId,
                                                                             int groupId,
                                                                             String members) {

        return new NetworkBoundResource2<SubscribeMemberList, SubscribeMemberList>() {
            @Override
            protected LiveData<ApiResponse<SubscribeMemberList>> createCall() {
                // The service takes the group id first and the course id second, the reverse of
                // this method's parameters, so keep the swap when editing either signature.
                return service.putReceivingMembers(groupId, subscribeCourseId, members);
            }

            @Override
            protected SubscribeMemberList processResponse(SubscribeMemberList response) {
                return response;
            }
        }.asLiveData();
    }
}
