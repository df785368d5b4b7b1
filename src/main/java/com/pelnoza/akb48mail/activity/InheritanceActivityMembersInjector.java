package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class InheritanceActivityMembersInjector implements MembersInjector<InheritanceActivity> {
    /**
     * Plain field assignment with no check, so a null factory is stored unchanged.
     */
    public static void injectViewModelFactory(InheritanceActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
