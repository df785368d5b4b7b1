/*
 * Dagger factory that builds a new UserHeaderViewModel on every get call. Since that constructor
 * reads the header values, each instance captures the repository's state at that moment.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserHeaderViewModelFactory implements Factory<UserHeaderViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  @Override()
  public UserHeaderViewModel get() {
    return new UserHeaderViewModel(userRepositoryProvider.get());
  }

  public static UserHeaderViewModelFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserHeaderViewModelFactory(userRepositoryProvider);
  }

  public UserHeaderViewModelFactory(Provider<UserRepository> userRepositoryProvider) {
    super();
    this.userRepositoryProvider = userRepositoryProvider;
  }
}
