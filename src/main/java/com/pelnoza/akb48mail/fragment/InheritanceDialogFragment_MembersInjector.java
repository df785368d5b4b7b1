/*
 * Dagger member injector for InheritanceDialogFragment. Each injectMembers call takes a
 * ViewModelProvider.Factory from the provider and writes it into the fragment's public
 * viewModelFactory field, which must happen before the fragment's view model is first resolved.
 */
package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InheritanceDialogFragment_MembersInjector implements MembersInjector<InheritanceDialogFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public InheritanceDialogFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(
            InheritanceDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(InheritanceDialogFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
