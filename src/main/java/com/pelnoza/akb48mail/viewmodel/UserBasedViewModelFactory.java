/*
 * Dagger factory that builds a new SignUpViewModel on every get call, taking a UserRepository from
 * the provider each time; create is a static shorthand for the constructor.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserBasedViewModelFactory implements Factory<SignUpViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  @Override()
  public SignUpViewModel get() {
    return new SignUpViewModel(userRepositoryProvider.get());
  }

  public static UserBasedViewModelFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserBasedViewModelFactory(userRepositoryProvider);
  }

  public UserBasedViewModelFactory(Provider<UserRepository> userRepositoryProvider) {
    super();
    this.userRepositoryProvider = userRepositoryProvider;
  }
}
