/*
 * Thin view model over CustomizedMemberRepository and PreferenceUtil. getCustomizedMembers calls
 * loadMembers(true) again on every call instead of caching the result. saveSetting writes the
 * value straight to preferences and keeps no copy here.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.repository.CustomizedMemberRepository;
import com.pelnoza.akb48mail.util.PreferenceUtil;
import com.pelnoza.akb48mail.vo.CustomizedMemberList;
import com.pelnoza.akb48mail.vo.Resource;

import javax.inject.Inject;

public final class CustomizedMemberViewModel extends BaseViewModel {

    private final CustomizedMemberRepository repository;

    @Inject
    public CustomizedMemberViewModel(CustomizedMemberRepository customizedMemberRepository) {
        repository = customizedMemberRepository;
    }

    public final LiveData<Resource<CustomizedMemberList>> getCustomizedMembers() {
        return repository.loadMembers(true);
    }

    public final void saveSetting(String value) {
        // The setting is not kept in this view model; later reads must go through PreferenceUtil.
        PreferenceUtil.INSTANCE.saveCustomizedMemberSetting(value);
    }

}
