/*
 * Dagger hands each new AlbumDetailActivity to injectMembers, which asks the provider for a
 * factory on every call. Whether activities share one factory therefore depends on how the
 * provider is bound. The static injectViewModelFactory writes the field directly and works without
 * an injector instance.
 */
package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AlbumDetailActivity's viewModelFactory from the provider. It must run before the activity
 * first requests its view model.
 */
public final class AlbumDetailActivity_MembersInjector implements MembersInjector<AlbumDetailActivity> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public AlbumDetailActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(AlbumDetailActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(AlbumDetailActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
