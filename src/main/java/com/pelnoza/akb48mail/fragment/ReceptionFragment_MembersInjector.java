/*
 * Holds providers for the reception fragment's two injected fields. In injectMembers it takes one
 * value from each provider and writes it into the matching field: the view model factory first,
 * then the billing client lifecycle. Each static setter assigns a single field with a value the
 * caller supplies.
 */
package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.pelnoza.akb48mail.billing.BillingClientLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ReceptionFragment's viewModelFactory and billingClientLifecycle from the providers. It must
 * run before the fragment first reads them.
 */
public final class ReceptionFragment_MembersInjector implements MembersInjector<ReceptionFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<BillingClientLifecycle> billingClientLifecycleProvider;

    public ReceptionFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.billingClientLifecycleProvider = billingClientLifecycleProvider;
    }

    public static void injectViewModelFactory(ReceptionFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectBillingClientLifecycle(ReceptionFragment instance, BillingClientLifecycle billingClientLifecycle) {
        instance.billingClientLifecycle = billingClientLifecycle;
    }

    @Override
    public void injectMembers(ReceptionFragment instance) {
        // The billing client must already be set when the fragment's onCreate runs, because
        // onCreate adds it as a lifecycle observer.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectBillingClientLifecycle(instance, billingClientLifecycleProvider.get());
    }
}
