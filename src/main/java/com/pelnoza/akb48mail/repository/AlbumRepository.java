/*
 * Wraps the album endpoints of AlbumsService in network-only loads. Each method builds an
 * anonymous NetworkBoundResource2, which sends the request while it is being constructed, and
 * returns that resource's LiveData. The LiveData starts as loading and later holds success or
 * error. No database or cache is involved: processResponse casts the body to the expected result
 * type and returns it.
 */
package com.pelnoza.akb48mail.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnoza.akb48mail.api.AlbumsService;
import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.vo.AlbumsDetailResult;
import com.pelnoza.akb48mail.vo.AlbumsResult;
import com.pelnoza.akb48mail.vo.Resource;

import javax.inject.Inject;

public final class AlbumRepository
{

    private AlbumsService service;

    @Inject
    public AlbumRepository(AlbumsService service)
    {
        super();
        this.service = service;
    }

    /**
     * Every call starts a new request and returns a new LiveData, so callers don't share results.
     */
    public final MutableLiveData<Resource<AlbumsResult>> loadAlbums()
    {
        return (new NetworkBoundResource2(){

            protected LiveData<ApiResponse<AlbumsResult>> createCall()
            {
                return AlbumRepository.this.getService().getAlbums();
            }

            // Overrides the raw processResponse(Object). A null body passes the cast and comes
            // back null, and NetworkBoundResource2 publishes that as an error Resource.
            public Object processResponse(Object response)
            {
                AlbumsResult result = (AlbumsResult)response;
                // The value of processResult is not used; the cast response itself is what gets
                // returned.
                this.processResult(result);
                return result;
            }

            protected AlbumsResult processResult(AlbumsResult item)
            {
                return item;
            }
        }).asLiveData();
    }

    /**
     * All arguments go to getAllPhotos unchanged, including a null last date.
     */
    public final MutableLiveData<Resource<AlbumsDetailResult>> loadAlbumDetail(final String type, final Integer albumId, final String startDate, final String endDate, final String lastPhotoDate)
    {
        return (new NetworkBoundResource2(){

            protected LiveData<ApiResponse<AlbumsDetailResult>> createCall()
            {
                return AlbumRepository.this.getService().getAllPhotos(type, albumId, startDate, endDate, lastPhotoDate);
            }

            public Object processResponse(Object response)
            {
                AlbumsDetailResult result = (AlbumsDetailResult)response;
                this.processResult(result);
                return result;
            }

            protected AlbumsDetailResult processResult(AlbumsDetailResult item)
            {
                return item;
            }
        }).asLiveData();
    }

    /**
     * The anonymous resources call this to reach the injected service.
     */
    public final AlbumsService getService()
    {
        return this.service;
    }
}
