/*
 * View model that exposes the customized member list as an observable loading resource, taken from
 * the injected repository.
 */
package com.pelnoza.akb48mail.viewmodel.customize;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.repository.CustomizedMemberRepository;
import com.pelnoza.akb48mail.viewmodel.BaseViewModel;
import com.pelnoza.akb48mail.vo.CustomizedMemberList;
import com.pelnoza.akb48mail.vo.Resource;

import javax.inject.Inject;

public final class CustomizedMemberViewModel extends BaseViewModel {
    private final CustomizedMemberRepository repository;

    @Inject
    public CustomizedMemberViewModel(CustomizedMemberRepository repository) {
        super();
        this.repository = repository;
    }

    /**
     * Asks the repository on every call, passing true; nothing is cached here.
     */
    public final LiveData<Resource<CustomizedMemberList>> getCustomizedMembers() {
        return repository.loadMembers(true);
    }
}
