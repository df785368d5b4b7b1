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
     * Each network method here builds a fresh resource per call, so two calls make two independent
     * resources. The body is passed through unchanged.
     */
    public final LiveData<Resource<UserInfo>> createTemporaryUserInfo() {

        return new NetworkBoundResource<UserInfo, UserInfo>() {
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
     * The value getters read stored preferences directly and make no network call.
     */
    public final String getFirstUserValue() {
        return PreferenceUtil.Companion.getFirstUserValue();
    }

    public final LiveData<Resource<Countries>> getCountries() {

        return new NetworkBoundResource<Countries, Countries>() {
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

    public final String getSecondUserValue() {
        return PreferenceUtil.Companion.getSecondUserValue();
    }

    /**
     * Reached through PreferenceUtil itself, not its Companion, unlike the other value getters.
     */
    public final String getThirdUserValue() {
        return PreferenceUtil.getThirdUserValue();
    }

    public final LiveData<Resource<MemberList>> getMemberList() {

        return new NetworkBoundResource<MemberList, MemberList>() {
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

    public final String getFourthUserValue() {
        return PreferenceUtil.Companion.getFourthUserValue();
    }

    public final String getFifthUserValue() {
        return PreferenceUtil.Companion.getFifthUserValue();
    }

    public final LiveData<Resource<UserInfo>> getUserInfo() {

        return new NetworkBoundResource<UserInfo, UserInfo>() {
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

    /**
     * Reads a stored preference only; no request is made.
     */
    public final boolean isUserFlagSet() {
        return PreferenceUtil.Companion.isUserFlagSet();
    }

    /**
     * The token is sent as given, with no null or empty check here. The user info in the response
     * is returned unchanged.
     */
    public final LiveData<Resource<UserInfo>> postPushToken(String pushToken) {

        return new NetworkBoundResource<UserInfo, UserInfo>() {
            @Override
            protected LiveData<ApiResponse<UserInfo>> createCall() {
                return service.postPushToken(pushToken);
            }

            @Override
            protected UserInfo processResponse(UserInfo response) {
                return response;
            }
        }.asLiveData();
    }

    /**
     * Sends the whole request object; the user info in the reply is returned as is.
     */
    public final LiveData<Resource<UserInfo>> updateUserInfo(UserRequest userRequest) {

        return new NetworkBoundResource<UserInfo, UserInfo>() {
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
