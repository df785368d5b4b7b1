/*
 * Dagger members injector that fills MemberFragment's viewModelFactory field. Each injectMembers
 * call gets a factory from the provider and passes it to the static setter, which writes the field
 * directly and can also be called on its own.
 */
package com.pelnoza.akb48mail.fragment.customize;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberFragmentMembersInjector implements MembersInjector<MemberFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MemberFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(MemberFragment injectInstance, ViewModelProvider.Factory factory) {
        injectInstance.viewModelFactory = factory;
    }

    @Override
    public void injectMembers(MemberFragment injectInstance) {
        injectViewModelFactory(injectInstance, viewModelFactoryProvider.get());
    }
}
