package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class UserInfoActivityMembersInjector implements MembersInjector<UserInfoActivity> {
    /**
     * Writes the factory into the field directly, so a null argument is kept as is.
     */
    public static void injectViewModelFactory(UserInfoActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
