package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class SubscribeCourseActivityMembersInjector implements MembersInjector<SubscribeCourseActivity> {
    /**
     * Sets the factory field directly, so a null argument is stored unchanged.
     */
    public static void injectViewModelFactory(SubscribeCourseActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
