/*
 * Despite its name, this Dagger factory builds AllPhotosViewModel. It pulls an AllPhotosRepository
 * and a PhotoRepository from their providers on every get() call and returns a new view model each
 * time.
 */
package com.pelnoza.akb48mail.viewmodel;

import javax.inject.Provider;

import com.pelnoza.akb48mail.repository.AllPhotosRepository;
import com.pelnoza.akb48mail.repository.PhotoRepository;

import dagger.internal.Factory;

public final class RepositoryViewModelFactory implements Factory<AllPhotosViewModel> {
	private final Provider<AllPhotosRepository> repositoryProvider;

	private final Provider<PhotoRepository> memberRepositoryProvider;

	public RepositoryViewModelFactory(
		Provider<AllPhotosRepository> repositoryProvider,
		Provider<PhotoRepository> memberRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  public static RepositoryViewModelFactory create(
      Provider<AllPhotosRepository> repositoryProvider,
      Provider<PhotoRepository> memberRepositoryProvider) {
    return new RepositoryViewModelFactory(repositoryProvider, memberRepositoryProvider);
  }

  @Override
  public AllPhotosViewModel get() {
    // The AllPhotosRepository goes first and the PhotoRepository second, matching the
    // AllPhotosViewModel constructor.
    return new AllPhotosViewModel(repositoryProvider.get(), memberRepositoryProvider.get());
  }
}
