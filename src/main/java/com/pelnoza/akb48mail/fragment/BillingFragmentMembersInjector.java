/*
 * Fills the view model factory and billing client lifecycle fields of a BillingFragment through
 * two static setters. injectMembers leaves the instance untouched, so both fields stay unset
 * unless those setters are called.
 */
package com.pelnoza.akb48mail.fragment;

import com.pelnoza.akb48mail.billing.BillingClientLifecycle;

import dagger.MembersInjector;

public final class BillingFragmentMembersInjector implements MembersInjector<BillingFragment> {
  @Override
  public void injectMembers(BillingFragment instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectViewModelFactory(BillingFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBillingClientLifecycle(BillingFragment instance,
      BillingClientLifecycle billingClientLifecycle) {
    instance.billingClientLifecycle = billingClientLifecycle;
  }
}
