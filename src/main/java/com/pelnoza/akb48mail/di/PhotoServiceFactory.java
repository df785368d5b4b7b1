/*
 * Dagger provider that gets a PhotoService from the ServiceModule instance. No caching happens
 * here, so each get() calls the module again.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.PhotoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoServiceFactory implements Factory<PhotoService> {
  private final ServiceModule component;

  public PhotoServiceFactory(ServiceModule component) {
    this.component = component;
  }

  public static PhotoServiceFactory create(ServiceModule component) {
    return new PhotoServiceFactory(component);
  }

  public static PhotoService providePhotoService(ServiceModule instance) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePhotoService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhotoService get() {
    return providePhotoService(component);
  }
}
