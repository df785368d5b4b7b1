/*
 * Dagger factory that builds a new GroupMemberViewModel on every get call, taking a repository
 * from the provider each time; create is a static shorthand for the constructor.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.repository.ReceiveMemberRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GroupMemberViewModelFactory implements Factory<GroupMemberViewModel> {
  private final Provider<ReceiveMemberRepository> repositoryProvider;

  @Override()
  public GroupMemberViewModel get() {
    return new GroupMemberViewModel(repositoryProvider.get());
  }

  public static GroupMemberViewModelFactory create(
      Provider<ReceiveMemberRepository> repositoryProvider) {
    return new GroupMemberViewModelFactory(repositoryProvider);
  }

  public GroupMemberViewModelFactory(
      Provider<ReceiveMemberRepository> repositoryProvider) {
    super();
    this.repositoryProvider = repositoryProvider;
  }
}
