/*
 * Holds a view model factory provider and, in injectMembers, writes one factory from it into a
 * SubscribeMemberFragment's public viewModelFactory field. The static setter does the same with a
 * factory the caller supplies.
 */
package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SubscribeMemberFragment's viewModelFactory from the provider. It must run before the
 * fragment first requests its view model.
 */
public final class SubscribeMemberFragmentMembersInjector implements MembersInjector<SubscribeMemberFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SubscribeMemberFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(SubscribeMemberFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(SubscribeMemberFragment instance) {
        // That fragment passes this factory to a ViewModelProvider in onCreateView, so injection
        // has to happen before its view is created.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
