/*
 * Dagger member injector for AuthSuccessFragment. The static method writes the given view model
 * factory straight into the fragment's field; the interface method itself assigns nothing.
 */
package com.pelnoza.akb48mail.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class AuthSuccessFragmentMembersInjector implements MembersInjector<AuthSuccessFragment> {
  public static void injectViewModelFactory(AuthSuccessFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(AuthSuccessFragment instance) {
    // Members are injected through injectViewModelFactory.
  }
}
