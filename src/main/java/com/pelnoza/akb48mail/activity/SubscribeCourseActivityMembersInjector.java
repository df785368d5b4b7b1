/*
 * Gives a SubscribeCourseActivity its ViewModelProvider.Factory. injectMembers takes a factory
 * from the Provider held since construction and hands it to injectViewModelFactory, which writes
 * the viewModelFactory field.
 */
package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeCourseActivityMembersInjector implements MembersInjector<SubscribeCourseActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public SubscribeCourseActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(SubscribeCourseActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(SubscribeCourseActivity instance) {
        // get() runs once per injected activity, so each instance receives the provider's result
        // at that moment.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
