/*
 * Dagger members injector that fills MemberListFragment's viewModelFactory field. Each
 * injectMembers call gets a fresh factory from the provider and hands it to the static setter,
 * which assigns the field directly and is also callable on its own.
 */
package com.pelnoza.akb48mail.fragment.customize;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberListFragmentMembersInjector implements MembersInjector<MemberListFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MemberListFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectViewModelFactory(MemberListFragment injectInstance, ViewModelProvider.Factory factory) {
        injectInstance.viewModelFactory = factory;
    }

    @Override
    public void injectMembers(MemberListFragment injectInstance) {
        injectViewModelFactory(injectInstance, viewModelFactoryProvider.get());
    }
}
