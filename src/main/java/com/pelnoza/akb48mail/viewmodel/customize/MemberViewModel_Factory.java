/*
 * Dagger factory for MemberViewModel that holds providers for the customized-member and mail
 * repositories and builds a new view model from them on each get().
 */
package com.pelnoza.akb48mail.viewmodel.customize;

import com.pelnoza.akb48mail.repository.CustomizedMemberRepository;
import com.pelnoza.akb48mail.repository.MailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberViewModel_Factory implements Factory<MemberViewModel> {
  private final Provider<CustomizedMemberRepository> customizedMemberRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  public MemberViewModel_Factory(
      Provider<CustomizedMemberRepository> customizedMemberRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    this.customizedMemberRepositoryProvider = customizedMemberRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  /**
   * Static shortcut, equal to calling the constructor with the same two providers.
   */
  public static MemberViewModel_Factory create(
      Provider<CustomizedMemberRepository> customizedMemberRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    return new MemberViewModel_Factory(
        customizedMemberRepositoryProvider, mailRepositoryProvider);
  }

  @Override
  public MemberViewModel get() {
    // Arguments go in constructor order, customized-member repository first, then mail repository;
    // each provider is queried again on every call.
    return new MemberViewModel(
        customizedMemberRepositoryProvider.get(), mailRepositoryProvider.get());
  }
}
