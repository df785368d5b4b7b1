/*
 * Fetches the photo list for one id through AllPhotosService as a network-only
 * NetworkBoundResource2 load. The returned LiveData goes from loading to success or error, and the
 * body is cast to AllPhotosResult and passed through unchanged.
 */
package com.pelnoza.akb48mail.repository;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.api.AllPhotosService;
import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.vo.AllPhotosResult;
import com.pelnoza.akb48mail.vo.Resource;

import javax.inject.Inject;

public final class AllPhotosRepository
{

    private final AllPhotosService service;

    @Inject
    public AllPhotosRepository(AllPhotosService service)
    {
        super();
        this.service = service;
    }

    /**
     * The request is sent while this method runs, because NetworkBoundResource2 calls createCall
     * from its initializer. The id is captured as given.
     */
    public final LiveData<Resource<AllPhotosResult>> loadAllPhotos(final String id)
    {
        return (new NetworkBoundResource2(){

            protected LiveData<ApiResponse<AllPhotosResult>> createCall()
            {
                return AllPhotosRepository.getService(AllPhotosRepository.this).getAllPhotos(id);
            }

            public Object processResponse(Object response)
            {
                AllPhotosResult result = (AllPhotosResult)response;
                this.processResult(result);
                return result;
            }

            protected AllPhotosResult processResult(AllPhotosResult item)
            {
                return item;
            }
        }).asLiveData();
    }

    /**
     * Static accessor that the anonymous resource uses to read the private service field.
     */
    public static final AllPhotosService getService(AllPhotosRepository repository)
    {
        return repository.service;
    }
}
