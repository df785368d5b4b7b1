/*
 * Dagger factory that returns a new CustomizedMemberViewModel on each get() call. It uses the
 * repository its provider yields at that moment. The static create method is a shortcut for the
 * constructor.
 */
package com.pelnoza.akb48mail.viewmodel;

import javax.inject.Provider;

import com.pelnoza.akb48mail.repository.CustomizedMemberRepository;

public final class CustomizedMemberViewModelFactory implements dagger.internal.Factory<CustomizedMemberViewModel> {

    private final Provider<CustomizedMemberRepository> repositoryProvider;

    public CustomizedMemberViewModelFactory(
            Provider<CustomizedMemberRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CustomizedMemberViewModelFactory create(
            Provider<CustomizedMemberRepository> repositoryProvider) {
        return new CustomizedMemberViewModelFactory(repositoryProvider);
    }

    @Override
    public CustomizedMemberViewModel get() {
        // The repository is fetched only now, so creating the factory does not resolve the
        // provider.
        return new CustomizedMemberViewModel(repositoryProvider.get());
    }

}
