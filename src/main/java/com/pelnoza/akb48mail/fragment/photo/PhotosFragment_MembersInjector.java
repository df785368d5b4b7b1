/*
 * Each injectMembers call asks the provider again and passes the result through the static
 * injectViewModelFactory, so the field is set in one place only. That static method can also be
 * called directly with any factory, which puts no provider in the path.
 */
package com.pelnoza.akb48mail.fragment.photo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PhotosFragment's viewModelFactory from the provider. It must run before the fragment first
 * requests its view model.
 */
public final class PhotosFragment_MembersInjector implements MembersInjector<PhotosFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PhotosFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(PhotosFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(PhotosFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
