/*
 * Fetches information items through InformationService as a network-only NetworkBoundResource2
 * load, and stores the user's notification preference. The fetch returns LiveData that moves from
 * loading to success or error. The preference write goes straight to PreferenceUtil and does not
 * involve the service.
 */
package com.pelnoza.akb48mail.repository;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.api.InformationService;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.vo.Informations;
import com.pelnoza.akb48mail.vo.Resource;

import javax.inject.Inject;

public final class InformationRepository
{

    private final InformationService service;

    @Inject
    public InformationRepository(InformationService service)
    {
        super();
        this.service = service;
    }

    /**
     * Each call sends a new request at construction time; a missing body ends as an error
     * Resource.
     */
    public final LiveData<Resource<Informations>> loadInformation()
    {
        return (new NetworkBoundResource2(){

            protected LiveData<ApiResponse<Informations>> createCall()
            {
                return InformationRepository.getService(InformationRepository.this).getInformation();
            }

            public Object processResponse(Object response)
            {
                Informations informations = (Informations)response;
                this.processResult(informations);
                return informations;
            }

            protected Informations processResult(Informations item)
            {
                return item;
            }
        }).asLiveData();
    }

    /**
     * Stores the setting under PreferenceUtil.Key.NOTIFY; nothing is sent to the server here.
     */
    public final void saveNotificationSetting(boolean setting)
    {
        PreferenceUtil.putBoolean(PreferenceUtil.Key.NOTIFY, setting);
    }

    /**
     * Static accessor the anonymous resource uses to reach the private service.
     */
    public static final InformationService getService(InformationRepository repository)
    {
        return repository.service;
    }
}
