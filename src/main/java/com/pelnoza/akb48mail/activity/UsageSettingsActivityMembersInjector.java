package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class UsageSettingsActivityMembersInjector implements MembersInjector<UsageSettingsActivity> {
    /**
     * Assigns the factory field directly, so null is stored without any check.
     */
    public static void injectViewModelFactory(UsageSettingsActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
