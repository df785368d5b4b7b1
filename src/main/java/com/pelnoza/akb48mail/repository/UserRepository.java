/*
 * Combines UserService calls, each wrapped in a NetworkBoundResource2 whose processResponse
 * returns the body unchanged, with synchronous reads of stored user data from PreferenceUtil.
 * Network methods return LiveData of Resource built fresh on each call, while the getters return
 * stored strings at once. registerUser, fetchUserInfo, registerPushToken and updateUser all yield
 * UserInfo; countries and the member list have their own types.
 */
package com.pelnoza.akb48mail.repository;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.api.ApiResponse;
import com.pelnoza.akb48mail.api.UserService;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.vo.Countries;
import com.pelnoza.akb48mail.vo.MemberList;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.UserInfo;
import com.pelnoza.akb48mail.vo.UserRequest;

import javax.inject.Inject;

/**
 * Repository that handles User instances.
 */
public final class UserRepository {

    private final UserService service;

    @Inject
    public UserRepository(UserService service) {

        this.service = service;
    }

    /**
     * Calls createTemporaryUserInfo, which takes no arguments; nothing in this method stores the
     * returned user, so USER_ID in preferences is not set here.
     */
    public final LiveData<Resource<UserInfo>> registerUser() {

        return new NetworkBoundResource2<UserInfo, UserInfo>() {
            @Override
            protected LiveData<ApiResponse<UserInfo>> createCall() {
                return service.createTemporaryUserInfo();
            }

            @Override
            protected UserInfo processResponse(UserInfo response) {
                return response;
            }
        }.asLiveData();
    }

    /**
     * Reads the same USER_ID key that hasUser tests.
     */
    public final String getUserId() {
        return PreferenceUtil.getString(PreferenceUtil.Key.USER_ID);
    }

    public final LiveData<Resource<Countries>> fetchCountries() {

        return new NetworkBoundResource2<Countries, Countries>() {
            @Override
            protected LiveData<ApiResponse<Countries>> createCall() {
                return service.getCountries();
            }

            @Override
            protected Countries processResponse(Countries response) {
                return response;
            }
        }.asLiveData();
    }

    /**
     * Reads ACCESS_TOKEN from preferences at call time; nothing is cached in this repository.
     */
    public final String getAccessToken() {
        return PreferenceUtil.getString(PreferenceUtil.Key.ACCESS_TOKEN);
    }

    /**
     * Delegates to PreferenceUtil.getLanguage rather than a Key lookup like the other getters.
     */
    public final String getLanguage() {
        return PreferenceUtil.getLanguage();
    }

    public final LiveData<Resource<MemberList>> fetchMemberList() {

        return new NetworkBoundResource2<MemberList, MemberList>() {
            @Override
            protected LiveData<ApiResponse<MemberList>> createCall() {
                return service.getMemberList();
            }

            @Override
            protected MemberList processResponse(MemberList response) {
                return response;
            }
        }.asLiveData();
    }

    public final String getUserEmail() {
        return PreferenceUtil.getString(PreferenceUtil.Key.EMAIL);
    }

    public final String getNickname() {
        return PreferenceUtil.getString(PreferenceUtil.Key.NICKNAME);
    }

    /**
     * Asks the service with no arguments; unlike getUserId it does not read preferences.
     */
    public final LiveData<Resource<UserInfo>> fetchUserInfo() {

        return new NetworkBoundResource2<UserInfo, UserInfo>() {
            @Override
            protected LiveData<ApiResponse<UserInfo>> createCall() {
                return service.getUserInfo();
            }

            @Override
            protected UserInfo processResponse(UserInfo response) {
                return response;
            }
        }.asLiveData();
    }

    public final boolean hasUser() {
        // True when the stored user id has at least one character; an empty stored string reports
        // no user.
        return !PreferenceUtil.getString(PreferenceUtil.Key.USER_ID).isEmpty();
    }

    public final LiveData<Resource<UserInfo>> registerPushToken(String pushToken) {

        return new NetworkBoundResource2<UserInfo, UserInfo>() {
            @Override
            protected LiveData<ApiResponse<UserInfo>> createCall() {
                // The push token string is captured and sent as the only argument of
                // postPushToken.
                return service.postPushToken(pushToken);
            }

            @Override
            protected UserInfo processResponse(UserInfo response) {
                return response;
            }
        }.asLiveData();
    }

    /**
     * The request object is passed as is; its fields are not read or checked in this method.
     */
    public final LiveData<Resource<UserInfo>> updateUser(UserRequest userRequest) {

        return new NetworkBoundResource2<UserInfo, UserInfo>() {
            @Override
            protected LiveData<ApiResponse<UserInfo>> createCall() {
                return service.updateUserInfo(userRequest);
            }

            @Override
            protected UserInfo processResponse(UserInfo response) {
                return response;
            }
        }.asLiveData();
    }
}
