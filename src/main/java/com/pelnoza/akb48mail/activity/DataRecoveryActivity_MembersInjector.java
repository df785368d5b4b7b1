/*
 * Dagger gives each new DataRecoveryActivity to injectMembers. It pulls one value from each
 * provider and writes it through the matching static setter, the factory first and the billing
 * lifecycle second. Both providers are asked again on every injection, so whether two activities
 * share a factory or a BillingClientLifecycle depends on how those providers are bound.
 */
package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import com.pelnoza.akb48mail.billing.BillingClientLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets DataRecoveryActivity's viewModelFactory and billingClientLifecycle from the providers. It
 * must run before the activity first reads them.
 */
public final class DataRecoveryActivity_MembersInjector implements MembersInjector<DataRecoveryActivity> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<BillingClientLifecycle> billingClientLifecycleProvider;

    public DataRecoveryActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<BillingClientLifecycle> billingClientLifecycleProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.billingClientLifecycleProvider = billingClientLifecycleProvider;
    }

    public static void injectViewModelFactory(DataRecoveryActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectBillingClientLifecycle(DataRecoveryActivity instance, BillingClientLifecycle billingClientLifecycle) {
        instance.billingClientLifecycle = billingClientLifecycle;
    }

    @Override
    public void injectMembers(DataRecoveryActivity instance) {
        // A provider that throws here stops the injection, and the billing lifecycle is then never
        // assigned.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectBillingClientLifecycle(instance, billingClientLifecycleProvider.get());
    }
}
