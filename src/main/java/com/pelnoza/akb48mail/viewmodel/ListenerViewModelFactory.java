/*
 * Dagger factory that builds a new PhotoViewModel2 on every get call, pulling a PhotoRepository
 * and a PhotoImageDownloader from their providers each time. The create method only wraps the
 * constructor.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.fragment.photo.PhotoImageDownloader;
import com.pelnoza.akb48mail.repository.PhotoRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ListenerViewModelFactory implements Factory<PhotoViewModel2> {
  private final Provider<PhotoRepository> repositoryProvider;

  private final Provider<PhotoImageDownloader> listenerProvider;

  @Override()
  public PhotoViewModel2 get() {
    // The argument order matches the PhotoViewModel2 constructor: repository first, downloader
    // second.
    return new PhotoViewModel2(repositoryProvider.get(), listenerProvider.get());
  }

  public static ListenerViewModelFactory create(
      Provider<PhotoRepository> repositoryProvider,
      Provider<PhotoImageDownloader> listenerProvider) {
    return new ListenerViewModelFactory(repositoryProvider, listenerProvider);
  }

  public ListenerViewModelFactory(Provider<PhotoRepository> repositoryProvider,
      Provider<PhotoImageDownloader> listenerProvider) {
    super();
    this.repositoryProvider = repositoryProvider;
    this.listenerProvider = listenerProvider;
  }
}
