package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class LanguageSettingListActivityMembersInjector implements MembersInjector<LanguageSettingListActivity> {
    /**
     * Writes the factory straight into the activity field without rejecting null.
     */
    public static void injectViewModelFactory(LanguageSettingListActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
