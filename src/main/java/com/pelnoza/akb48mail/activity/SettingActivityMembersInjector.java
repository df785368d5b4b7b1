/*
 * Provides a SettingActivity with its ViewModelProvider.Factory. The constructor keeps a Dagger
 * Provider, and injectMembers reads it and stores the result through the static
 * injectViewModelFactory.
 */
package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SettingActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * This assigns the field directly and does nothing else, so it can set a factory obtained some
     * other way.
     */
    public static void injectViewModelFactory(SettingActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
