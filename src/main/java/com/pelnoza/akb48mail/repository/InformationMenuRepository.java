/*
 * Loads the information menu from InformationMenuService through a network-only
 * NetworkBoundResource2. The returned LiveData starts as loading and ends as success or error, and
 * the InformationMenu body is passed through unchanged.
 */
package com.pelnoza.akb48mail.repository;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.api.InformationMenuService;
import com.pelnoza.akb48mail.vo.InformationMenu;
import com.pelnoza.akb48mail.vo.Resource;

import javax.inject.Inject;

public final class InformationMenuRepository
{

    private final InformationMenuService service;

    @Inject
    public InformationMenuRepository(InformationMenuService service)
    {
        super();
        this.service = service;
    }

    /**
     * Each call sends a new request while the resource is being constructed; nothing is cached
     * between calls.
     */
    public final LiveData<Resource<InformationMenu>> loadInformationMenu()
    {
        return (new NetworkBoundResource2() {

            protected LiveData<ApiResponse<InformationMenu>> createCall()
            {
                return InformationMenuRepository.getService(InformationMenuRepository.this).getInformationMenu();
            }

            public Object processResponse(Object response)
            {
                InformationMenu menu = (InformationMenu)response;
                this.processResult(menu);
                return menu;
            }

            protected InformationMenu processResult(InformationMenu item)
            {
                return item;
            }
        }).asLiveData();
    }

    /**
     * Lets the anonymous resource read the private service field.
     */
    public static final InformationMenuService getService(InformationMenuRepository repository)
    {
        return repository.service;
    }
}
