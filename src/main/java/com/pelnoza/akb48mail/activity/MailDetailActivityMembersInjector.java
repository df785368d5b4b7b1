package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class MailDetailActivityMembersInjector implements MembersInjector<MailDetailActivity> {
    /**
     * Assigns the factory field directly, so null passes through unchanged.
     */
    public static void injectViewModelFactory(MailDetailActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
