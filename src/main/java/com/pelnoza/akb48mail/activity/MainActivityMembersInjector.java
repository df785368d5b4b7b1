/*
 * Supplies a MainActivity with a BillingClientLifecycle and a ViewModelProvider.Factory, each
 * drawn from its own Dagger Provider. injectMembers runs both static setters in turn. Each setter
 * can also be called alone with an object built elsewhere.
 */
package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import com.pelnoza.akb48mail.billing.BillingClientLifecycle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<BillingClientLifecycle> billingClientProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public MainActivityMembersInjector(Provider<BillingClientLifecycle> billingClientProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.billingClientProvider = billingClientProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static void injectBillingClient(MainActivity instance, BillingClientLifecycle billingClient) {
        instance.billingClientLifecycle = billingClient;
    }

    public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The billing client is assigned before the view-model factory. Both are plain field
        // writes and neither reads the other, so their order has no effect on the result.
        injectBillingClient(instance, billingClientProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
