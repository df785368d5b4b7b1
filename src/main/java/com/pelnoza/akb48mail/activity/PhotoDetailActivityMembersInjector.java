/*
 * Injects a ViewModelProvider.Factory into a PhotoDetailActivity. injectMembers asks the stored
 * Provider for a factory and forwards it to injectViewModelFactory, which sets the activity's
 * viewModelFactory field.
 */
package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoDetailActivityMembersInjector implements MembersInjector<PhotoDetailActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PhotoDetailActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(PhotoDetailActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(PhotoDetailActivity instance) {
        // A new get() happens per call, so injecting two activities asks the provider twice.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
