/*
 * Drives the data-inheritance flow against InheritanceService. loadDataInherit fetches the current
 * inheritance data, publishInheritance posts a publish request, and executeInheritance posts an id
 * and pass and yields the resulting UserInfo. Each method builds its own network-only
 * NetworkBoundResource2, so its request is sent at call time and its LiveData goes from loading to
 * success or error. The methods share no state, and any ordering between them is left to callers.
 */
package com.pelnoza.akb48mail.repository;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.api.InheritanceService;
import com.pelnoza.akb48mail.vo.Inheritance;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.UserInfo;

import javax.inject.Inject;

public final class InheritanceRepository
{

    private final InheritanceService service;

    @Inject
    public InheritanceRepository(InheritanceService service)
    {
        super();
        this.service = service;
    }

    /**
     * Returns the Inheritance body as received; a missing body becomes an error Resource.
     */
    public final LiveData<Resource<Inheritance>> loadDataInherit()
    {
        return (new NetworkBoundResource2(){

            protected LiveData<ApiResponse<Inheritance>> createCall()
            {
                return InheritanceRepository.getService(InheritanceRepository.this).getDataInherit();
            }

            public Object processResponse(Object response)
            {
                Inheritance inheritance = (Inheritance)response;
                this.processResult(inheritance);
                return inheritance;
            }

            protected Inheritance processResult(Inheritance item)
            {
                return item;
            }
        }).asLiveData();
    }

    /**
     * Posts with no arguments. A new request is sent on every call, so calling twice sends two
     * publish requests.
     */
    public final LiveData<Resource<Inheritance>> publishInheritance()
    {
        return (new NetworkBoundResource2(){

            protected LiveData<ApiResponse<Inheritance>> createCall()
            {
                return InheritanceRepository.getService(InheritanceRepository.this).postDataInheritPublish();
            }

            public Object processResponse(Object response)
            {
                Inheritance inheritance = (Inheritance)response;
                this.processResult(inheritance);
                return inheritance;
            }

            protected Inheritance processResult(Inheritance item)
            {
                return item;
            }
        }).asLiveData();
    }

    /**
     * The id and pass are captured and sent unchanged. No check happens here, so empty or null
     * values reach the service as given.
     */
    public final LiveData<Resource<UserInfo>> executeInheritance(final String id, final String pass)
    {
        return (new NetworkBoundResource2(){

            protected LiveData<ApiResponse<UserInfo>> createCall()
            {
                return InheritanceRepository.getService(InheritanceRepository.this).postDataInheritExecute(id, pass);
            }

            public Object processResponse(Object response)
            {
                UserInfo info = (UserInfo)response;
                this.processResult(info);
                return info;
            }

            protected UserInfo processResult(UserInfo item)
            {
                return item;
            }
        }).asLiveData();
    }

    /**
     * Static accessor used by the anonymous resources.
     */
    public static final InheritanceService getService(InheritanceRepository repository)
    {
        return repository.service;
    }
}
