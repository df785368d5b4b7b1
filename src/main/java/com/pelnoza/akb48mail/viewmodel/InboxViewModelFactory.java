/*
 * Dagger factory for InboxViewModel that keeps three repository providers and resolves them only
 * when get() runs. Each call to get() builds a new view model and asks every provider again, so
 * whether the repositories are shared or fresh depends on how each provider is scoped. The static
 * create method and the constructor do the same thing.
 */
package com.pelnoza.akb48mail.viewmodel;

import javax.inject.Provider;

import com.pelnoza.akb48mail.repository.CustomizedMemberRepository;
import com.pelnoza.akb48mail.repository.InformationMenuRepository;
import com.pelnoza.akb48mail.repository.SlideMenuRepository;

import dagger.internal.Factory;

public final class InboxViewModelFactory implements Factory<InboxViewModel> {
	private final Provider<SlideMenuRepository> repositoryProvider;

	private final Provider<CustomizedMemberRepository> customizedMemberRepositoryProvider;

	private final Provider<InformationMenuRepository> informationMenuRepositoryProvider;

	public InboxViewModelFactory(
		Provider<SlideMenuRepository> repositoryProvider,
		Provider<CustomizedMemberRepository> customizedMemberRepositoryProvider,
		Provider<InformationMenuRepository> informationMenuRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.customizedMemberRepositoryProvider = customizedMemberRepositoryProvider;
    this.informationMenuRepositoryProvider = informationMenuRepositoryProvider;
  }

  /**
   * Static entry point that builds the same factory as the constructor from the same three
   * providers.
   */
  public static InboxViewModelFactory create(
      Provider<SlideMenuRepository> repositoryProvider,
      Provider<CustomizedMemberRepository> customizedMemberRepositoryProvider,
      Provider<InformationMenuRepository> informationMenuRepositoryProvider) {
    return new InboxViewModelFactory(repositoryProvider, customizedMemberRepositoryProvider, informationMenuRepositoryProvider);
  }

  @Override
  public InboxViewModel get() {
    // Arguments must follow the InboxViewModel constructor order: slide menu, customized member,
    // then information menu repository.
    return new InboxViewModel(repositoryProvider.get(), customizedMemberRepositoryProvider.get(), informationMenuRepositoryProvider.get());
  }
}
