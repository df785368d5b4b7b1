/*
 * Holds a view model factory provider and, in injectMembers, writes one factory from it into a
 * GroupMemberListFragment's viewModelFactory field. The static setter assigns a factory the caller
 * already has.
 */
package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets GroupMemberListFragment's viewModelFactory from the provider. It must run before the
 * fragment first requests its view model.
 */
public final class SubscribeMemberFragmentInjector implements MembersInjector<GroupMemberListFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SubscribeMemberFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(GroupMemberListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(GroupMemberListFragment instance) {
        // A fresh get on every injection, so each fragment instance receives whatever the provider
        // returns at that moment.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
