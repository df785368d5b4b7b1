package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class MailDetailFragment_MembersInjector implements MembersInjector<MailDetailFragment> {
    /**
     * Assigns the field directly; this must run before the fragment first reads its
     * activity-scoped view model.
     */
    public static void injectViewModelFactory(
            final MailDetailFragment instance, final ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
