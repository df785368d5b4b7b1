/*
 * Loads the slide menu from SlideMenuService through a NetworkBoundResource2 that returns the body
 * unchanged, and stores the selected member id in preferences.
 */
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

    /**
     * Injected service used only by loadSlideMenu; saveSelectedMemberId goes to PreferenceUtil
     * instead.
     */
    private final SlideMenuService service;

    @Inject
    public SlideMenuRepository(SlideMenuService service) {

        this.service = service;
    }

    /**
     * Builds a fresh resource per call; the service call takes no arguments.
     */
    public final LiveData<Resource<SlideMenu>> loadSlideMenu() {

        return new NetworkBoundResource2<SlideMenu, SlideMenu>() {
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
     * A null member id is stored as 0, which MailRepository reads as no member selected.
     */
    public final void saveSelectedMemberId(Integer memberId) {
        // The null check comes before unboxing, so null writes 0 and 12 writes 12 with no
        // NullPointerException.
        PreferenceUtil.putInt(PreferenceUtil.Key.SELECTED_MEMBER_ID, memberId != null ? memberId : 0);
    }
}
