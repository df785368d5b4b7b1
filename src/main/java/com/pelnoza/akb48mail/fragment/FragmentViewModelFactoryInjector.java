/*
 * Dagger members injector that sets AlbumFragment's viewModelFactory field. injectMembers asks the
 * provider for a factory on each call and hands it to the static setter, which can also be called
 * directly.
 */
package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

/** {@link AlbumFragment} に ViewModelProvider.Factory を注入する */
public final class FragmentViewModelFactoryInjector implements MembersInjector<AlbumFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public FragmentViewModelFactoryInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(AlbumFragment fragment) {
        injectViewModelFactory(fragment, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(AlbumFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        // Writes the field directly, so it must stay visible to this package.
        fragment.viewModelFactory = viewModelFactory;
    }
}
