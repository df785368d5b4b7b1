/*
 * Keeps members' customized names by combining a local CustomizedMemberDao with
 * CustomizedMemberService. loadMembers reads the stored list, mapped into a CustomizedMemberList.
 * shouldFetch reports that a server fetch is needed when that list is missing or empty or when
 * force is set, and saveCallResult writes the server's list back with insertAll.
 * updateCustomizedName sends a rename and picks the renamed member out of the list the server
 * returns. getCustomizedName reads the DAO directly and returns on the calling thread.
 */
package com.pelnoza.akb48mail.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.api.CustomizedMemberService;
import com.pelnoza.akb48mail.db.dao.CustomizedMemberDao;
import com.pelnoza.akb48mail.util.AppDispatchers;
import com.pelnoza.akb48mail.vo.CustomizedMember;
import com.pelnoza.akb48mail.vo.CustomizedMemberList;
import com.pelnoza.akb48mail.vo.Resource;

import java.util.List;

import javax.inject.Inject;

public final class CustomizedMemberRepository
{

    private final CustomizedMemberService service;
    private final CustomizedMemberDao dao;
    /**
     * Passed to NetworkBoundResource in loadMembers; the network-only updateCustomizedName does
     * not use it.
     */
    private final AppDispatchers contextProviders;

    @Inject
    public CustomizedMemberRepository(CustomizedMemberService service, CustomizedMemberDao dao, AppDispatchers contextProviders)
    {
        super();
        this.service = service;
        this.dao = dao;
        this.contextProviders = contextProviders;
    }

    /**
     * A member with no stored name yields an empty string rather than null, so callers need no
     * null check.
     */
    public final String getCustomizedName(int memberId)
    {
        String customizedName = this.dao.getCustomizedName(memberId);
        if (customizedName == null)
        {
            customizedName = "";
        }

        return customizedName;
    }

    public final LiveData<CustomizedMember> getCustomizedMember(int memberId)
    {
        return this.dao.getById(memberId);
    }

    // Uses false for force when bit 0 of mask is set.
    public static LiveData loadMembersWithDefaults(CustomizedMemberRepository repository, boolean force, int mask, Object marker)
    {
        // The marker argument is never read. With mask 0, force passes through as given:
        // loadMembersWithDefaults(repo, true, 0, null) forces a refresh, while a mask of 1 turns
        // it into loadMembers(false).
        if ((mask & 1) != 0)
        {
            force = false;
        }

        return repository.loadMembers(force);
    }

    public final LiveData<Resource<CustomizedMemberList>> loadMembers(final boolean force)
    {
        return (new NetworkBoundResource<CustomizedMemberList, CustomizedMemberList>(this.contextProviders){

            public LiveData<ApiResponse<CustomizedMemberList>> createCall()
            {
                return CustomizedMemberRepository.getService(CustomizedMemberRepository.this).getMembers();
            }

            protected LiveData<CustomizedMemberList> loadFromDb()
            {
                // Transformations.map rewraps each list emitted by getAll, so the stored rows
                // arrive as a CustomizedMemberList.
                LiveData<CustomizedMemberList> data = Transformations.map(CustomizedMemberRepository.getDao(CustomizedMemberRepository.this).getAll(), CustomizedMemberListWrapper.INSTANCE);
                return data;
            }

            public void saveCallResult(CustomizedMemberList item)
            {
                // Writes the member list from the server response through the DAO.
                CustomizedMemberRepository.getDao(CustomizedMemberRepository.this).insertAll(item.getCustomizedMembers());
            }

            protected boolean shouldFetch(CustomizedMemberList list)
            {
                // Returns true when a fetch is needed. A stored list of five members with force
                // false returns false, while an empty list or force true returns true. Checking
                // null first keeps getCustomizedMembers from being called on a null list.
                return list == null || list.getCustomizedMembers().isEmpty() || force;
            }
        }).asLiveData();
    }

    /**
     * A null member is ignored and never reaches the DAO.
     */
    public final void saveMember(CustomizedMember member)
    {
        if (member != null)
        {
            this.dao.update(member);
        }

    }

    public final LiveData<Resource<CustomizedMember>> updateCustomizedName(final String customizedName, final int memberId)
    {
        return (new NetworkBoundResource2<CustomizedMember, CustomizedMemberList>(){

            protected LiveData<ApiResponse<CustomizedMemberList>> createCall()
            {
                // The service takes memberId first and the new name second, the reverse of this
                // method's parameter order.
                return CustomizedMemberRepository.getService(CustomizedMemberRepository.this).updateCustomizedName(memberId, customizedName);
            }

            protected CustomizedMember processResponse(CustomizedMemberList item)
            {
                // Searches the returned list for the first member whose id matches. If the
                // response, its list or the match is missing, the method returns null, which
                // NetworkBoundResource2 publishes as an error Resource.
                if (item != null)
                {
                    List<CustomizedMember> list = item.getCustomizedMembers();
                    if (list != null)
                    {
                        for (CustomizedMember member : list)
                        {
                            if (member.getId() == memberId)
                            {
                                return member;
                            }
                        }

                        return null;
                    }
                }

                return null;
            }
        }).asLiveData();
    }

    /**
     * This accessor and getDao below let the anonymous resources reach the private fields.
     */
    public static final CustomizedMemberService getService(CustomizedMemberRepository repository)
    {
        return repository.service;
    }

    public static final CustomizedMemberDao getDao(CustomizedMemberRepository repository)
    {
        return repository.dao;
    }
}
