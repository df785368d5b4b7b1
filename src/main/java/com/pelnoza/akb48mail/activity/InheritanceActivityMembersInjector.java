/*
 * Fills the viewModelFactory field of an InheritanceActivity with a ViewModelProvider.Factory
 * taken from a Dagger Provider. injectMembers fetches a factory through get() and hands it to the
 * static injectViewModelFactory. That method does the plain field write and can also be given a
 * factory built elsewhere.
 */
package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InheritanceActivityMembersInjector implements MembersInjector<InheritanceActivity> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public InheritanceActivityMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(InheritanceActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(InheritanceActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
