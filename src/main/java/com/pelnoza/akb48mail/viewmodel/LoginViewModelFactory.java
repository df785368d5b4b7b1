/*
 * Dagger factory for LoginViewModel. Each get call takes the current InheritanceRepository and
 * CustomizedMemberRepository from their providers and builds a new view model, so no instance is
 * shared between calls.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.repository.CustomizedMemberRepository;
import com.pelnoza.akb48mail.repository.InheritanceRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * LoginViewModelFactory
 *
 * @see LoginViewModel
 */
public final class LoginViewModelFactory implements Factory<LoginViewModel> {
    private final Provider<InheritanceRepository> repositoryProvider;
    private final Provider<CustomizedMemberRepository> customizedMemberRepositoryProvider;

    public LoginViewModelFactory(Provider<InheritanceRepository> repositoryProvider,
                                 Provider<CustomizedMemberRepository> customizedMemberRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.customizedMemberRepositoryProvider = customizedMemberRepositoryProvider;
    }

    public static LoginViewModelFactory create(Provider<InheritanceRepository> repositoryProvider,
                                               Provider<CustomizedMemberRepository> customizedMemberRepositoryProvider) {
        return new LoginViewModelFactory(repositoryProvider, customizedMemberRepositoryProvider);
    }

    @Override
    public LoginViewModel get() {
        // Arguments follow the constructor order: the inheritance repository first, then the
        // customized member repository. The two have distinct types, so swapping them would not
        // compile.
        return new LoginViewModel(repositoryProvider.get(), customizedMemberRepositoryProvider.get());
    }

}
