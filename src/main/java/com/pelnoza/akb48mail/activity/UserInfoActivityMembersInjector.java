/*
 * Supplies a UserInfoActivity with a ViewModelProvider.Factory. The Provider given to the
 * constructor is read in injectMembers, and the static injectViewModelFactory stores the result in
 * the activity's field.
 */
package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivityMembersInjector implements MembersInjector<UserInfoActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public UserInfoActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(UserInfoActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(UserInfoActivity instance) {
        // Each call fetches afresh from the provider, so every UserInfoActivity is given whatever
        // get() returns for it.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
