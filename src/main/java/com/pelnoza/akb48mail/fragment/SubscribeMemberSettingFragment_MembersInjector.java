/*
 * Holds a view model factory provider and, in injectMembers, copies one factory from it into a
 * SubscribeMemberSettingFragment's viewModelFactory field. The static setter performs the same
 * assignment for a factory obtained elsewhere.
 */
package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SubscribeMemberSettingFragment's viewModelFactory from the provider. It must run before the
 * fragment first requests its view model.
 */
public final class SubscribeMemberSettingFragment_MembersInjector implements MembersInjector<SubscribeMemberSettingFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SubscribeMemberSettingFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(SubscribeMemberSettingFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(SubscribeMemberSettingFragment instance) {
        // The provider is queried once per injected instance, so separate fragments may receive
        // separate factories, depending on what it returns.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
