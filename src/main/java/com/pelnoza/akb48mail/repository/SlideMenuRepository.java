package com.pelnoza.akb48mail.repository;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.api.SlideMenuService;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.SlideMenu;

import javax.inject.Inject;

/**
 * Repository that handles Slide Menu instances.
 */
public final class SlideMenuRepository {

    private final SlideMenuService service;

    @Inject
    public SlideMenuRepository(SlideMenuService service) {

        this.service = service;
    }

    /**
     * Builds a new resource on each call; the menu is returned as received.
     */
    public final LiveData<Resource<SlideMenu>> getSlideMenu() {

        return new NetworkBoundResource<SlideMenu, SlideMenu>() {
            @Override
            protected LiveData<ApiResponse<SlideMenu>> createCall() {
                return service.getSlideMenu();
            }

            @Override
            protected SlideMenu processResponse(SlideMenu response) {
                return response;
            }
        }.asLiveData();
    }

    /**
     * A null position is stored as 0, so the preference always receives a number.
     */
    public final void setSlideMenuPosition(Integer position) {
        PreferenceUtil.Companion.setSlideMenuPosition(position != null ? position : 0);
    }
}
