/*
 * Dagger member injector for MailDetailFragment. Each injectMembers call takes a factory from the
 * provider and assigns it to the fragment's public field; this must happen before the
 * activity-scoped view model is first resolved, or getViewModelFactory throws.
 */
package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailDetailFragment_MembersInjector implements MembersInjector<MailDetailFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MailDetailFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(
            final MailDetailFragment instance, final ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(MailDetailFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
