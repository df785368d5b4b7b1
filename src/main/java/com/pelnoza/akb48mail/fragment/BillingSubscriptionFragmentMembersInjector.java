/*
 * Fills the view model factory and billing client lifecycle fields of a
 * SubscribeCourseListFragment through two static setters. injectMembers does nothing, so a
 * fragment handed only to it keeps both fields unset.
 */
package com.pelnoza.akb48mail.fragment;

import com.pelnoza.akb48mail.billing.BillingClientLifecycle;

import dagger.MembersInjector;

public final class BillingSubscriptionFragmentMembersInjector implements MembersInjector<SubscribeCourseListFragment> {
  @Override
  public void injectMembers(SubscribeCourseListFragment instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectViewModelFactory(SubscribeCourseListFragment instance,
      androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBillingClientLifecycle(SubscribeCourseListFragment instance,
      BillingClientLifecycle billingClientLifecycle) {
    instance.billingClientLifecycle = billingClientLifecycle;
  }
}
