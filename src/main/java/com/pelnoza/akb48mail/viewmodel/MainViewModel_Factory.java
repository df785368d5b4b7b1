/*
 * Dagger factory that creates a MainViewModel from providers of the user and information
 * repositories.
 */
package com.pelnoza.akb48mail.viewmodel;

import javax.inject.Provider;

import com.pelnoza.akb48mail.repository.InformationRepository;
import com.pelnoza.akb48mail.repository.UserRepository;

import dagger.internal.Factory;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<InformationRepository> informationRepositoryProvider;

    public MainViewModel_Factory(
            Provider<UserRepository> userRepositoryProvider,
            Provider<InformationRepository> informationRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.informationRepositoryProvider = informationRepositoryProvider;
    }

    @Override
    public MainViewModel get() {
        return new MainViewModel(
                userRepositoryProvider.get(), informationRepositoryProvider.get());
    }

    /**
     * Static entry point that only wraps the two providers; no repository is requested until get
     * is called.
     */
    public static MainViewModel_Factory create(
            Provider<UserRepository> userRepositoryProvider,
            Provider<InformationRepository> informationRepositoryProvider) {
        return new MainViewModel_Factory(userRepositoryProvider, informationRepositoryProvider);
    }
}
