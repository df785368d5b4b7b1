/*
 * Dagger factory for a PhotoRepository made by ServiceModule.providePhotoRepository from a
 * PhotoService and a PhotoTempDao. get resolves the service provider before the DAO provider, then
 * calls the module method, and stores nothing between calls.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.PhotoService;
import com.pelnoza.akb48mail.db.dao.PhotoTempDao;
import com.pelnoza.akb48mail.repository.PhotoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePhotoRepositoryFactory implements Factory<PhotoRepository> {
  private final ServiceModule module;

  private final Provider<PhotoService> photoServiceProvider;

  /**
   * Source of the PhotoTempDao, passed second to the module method.
   */
  private final Provider<PhotoTempDao> photoDaoProvider;

  public ProvidePhotoRepositoryFactory(ServiceModule module,
      Provider<PhotoService> photoServiceProvider, Provider<PhotoTempDao> photoDaoProvider) {
    this.module = module;
    this.photoServiceProvider = photoServiceProvider;
    this.photoDaoProvider = photoDaoProvider;
  }

  @Override
  public PhotoRepository get() {
    return providePhotoRepository(module, photoServiceProvider.get(), photoDaoProvider.get());
  }

  public static ProvidePhotoRepositoryFactory create(ServiceModule module,
      Provider<PhotoService> photoServiceProvider, Provider<PhotoTempDao> photoDaoProvider) {
    return new ProvidePhotoRepositoryFactory(module, photoServiceProvider, photoDaoProvider);
  }

  public static PhotoRepository providePhotoRepository(ServiceModule instance,
      PhotoService photoService, PhotoTempDao photoDao) {
    // A null repository throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePhotoRepository(photoService, photoDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
