/*
 * Dagger member injector for NavigationDrawerFragment. injectMembers asks the provider for a
 * ViewModelProvider.Factory on every call and stores it in the fragment's public viewModelFactory
 * field. The static injectViewModelFactory makes the same assignment with a factory the caller
 * already holds.
 */
package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public NavigationDrawerFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(
            final NavigationDrawerFragment instance, final ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(NavigationDrawerFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
