/*
 * Dagger factory for CustomizedMemberViewModel: it keeps the repository provider and builds a
 * fresh view model on each get().
 */
package com.pelnoza.akb48mail.viewmodel.customize;

import com.pelnoza.akb48mail.repository.CustomizedMemberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizedMemberViewModel_Factory implements Factory<CustomizedMemberViewModel> {
  private final Provider<CustomizedMemberRepository> repositoryProvider;

  public CustomizedMemberViewModel_Factory(Provider<CustomizedMemberRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CustomizedMemberViewModel_Factory create(Provider<CustomizedMemberRepository> repositoryProvider) {
    return new CustomizedMemberViewModel_Factory(repositoryProvider);
  }

  @Override
  public CustomizedMemberViewModel get() {
    // The provider is queried per call, so whether view models share one repository depends on the
    // provider's scope.
    return new CustomizedMemberViewModel(repositoryProvider.get());
  }
}
