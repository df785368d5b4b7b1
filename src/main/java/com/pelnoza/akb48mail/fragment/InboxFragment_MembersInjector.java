/*
 * Holds a provider of the view model factory and, in injectMembers, takes one factory from it and
 * writes it into the fragment's viewModelFactory field. The static setter does the same assignment
 * with a factory the caller already has.
 */
package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets InboxFragment's viewModelFactory from the provider. It must run before the fragment first
 * requests its view model.
 */
public final class InboxFragment_MembersInjector implements MembersInjector<InboxFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public InboxFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(InboxFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(InboxFragment instance) {
        // The provider is asked again on every call, so each injected fragment gets whatever the
        // provider returns at that moment.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
