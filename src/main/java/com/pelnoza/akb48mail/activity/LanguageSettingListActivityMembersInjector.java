/*
 * Gives a LanguageSettingListActivity its ViewModelProvider.Factory. injectMembers pulls one from
 * the Provider held since construction and passes it to injectViewModelFactory, which assigns the
 * activity's viewModelFactory field.
 */
package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSettingListActivityMembersInjector implements MembersInjector<LanguageSettingListActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public LanguageSettingListActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(LanguageSettingListActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(LanguageSettingListActivity instance) {
        // get() is called on every injection, so each activity instance receives whatever the
        // provider returns at that moment.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
