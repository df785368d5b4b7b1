/*
 * Sets the viewModelFactory field of a UsageSettingsActivity. injectMembers calls get() on the
 * Provider kept from construction and passes the factory to the static setter, which performs the
 * assignment.
 */
package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsageSettingsActivityMembersInjector implements MembersInjector<UsageSettingsActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public UsageSettingsActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(UsageSettingsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        // A direct field write with no checks, so it can be called alone with any factory the
        // caller has.
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(UsageSettingsActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
