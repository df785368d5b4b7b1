package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class InheritanceDialogFragment_MembersInjector implements MembersInjector<InheritanceDialogFragment> {

    /**
     * Assigns the field directly; this must run before the fragment first reads its view model.
     */
    public static void injectViewModelFactory(
            InheritanceDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
