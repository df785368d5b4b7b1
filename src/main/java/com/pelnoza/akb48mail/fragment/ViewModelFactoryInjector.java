/*
 * Dagger members injector that sets MailDetailFragment2's viewModelFactory field. injectMembers
 * asks the provider for a factory on each call and hands it to the static setter, which can also
 * be called directly.
 */
package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

/** {@link MailDetailFragment2} に ViewModelProvider.Factory を注入する */
public final class ViewModelFactoryInjector implements MembersInjector<MailDetailFragment2> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ViewModelFactoryInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(MailDetailFragment2 fragment) {
        injectViewModelFactory(fragment, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(MailDetailFragment2 fragment,
            ViewModelProvider.Factory viewModelFactory) {
        // Writes the field directly, so the field must stay visible to this package.
        fragment.viewModelFactory = viewModelFactory;
    }
}
