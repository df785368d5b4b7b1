package com.pelnoza.akb48mail.activity;

import androidx.lifecycle.ViewModelProvider;

import com.pelnoza.akb48mail.billing.BillingClientLifecycle;

import dagger.MembersInjector;

/**
 * Each of the two setters assigns one field, so either can be called alone, and neither checks for
 * null.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    public static void injectBillingClient(MainActivity instance, BillingClientLifecycle billingClient) {
        instance.billingClientLifecycle = billingClient;
    }

    public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
