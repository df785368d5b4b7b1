/*
 * Supplies a MailDetailActivity with a ViewModelProvider.Factory. The Provider passed to the
 * constructor is read on each injectMembers call, and the static setter writes the result into the
 * activity's viewModelFactory field.
 */
package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailDetailActivityMembersInjector implements MembersInjector<MailDetailActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MailDetailActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * This is a direct field write, so the field cannot be private to MailDetailActivity. Callers
     * may use this method alone with a factory they already have.
     */
    public static void injectViewModelFactory(MailDetailActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(MailDetailActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
