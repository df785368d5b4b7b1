/*
 * Puts a ViewModelProvider.Factory into a SplashActivity. injectMembers obtains it from the
 * Provider given at construction and delegates the field write to injectViewModelFactory.
 */
package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SplashActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(SplashActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // The provider is consulted on every call rather than once, so each SplashActivity gets
        // whatever get() returns for it.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
