/*
 * Dagger provider that gets an AllPhotosService from the ServiceModule instance each time get()
 * runs.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.AllPhotosService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllPhotosServiceFactory implements Factory<AllPhotosService> {
  private final ServiceModule component;

  public AllPhotosServiceFactory(ServiceModule component) {
    this.component = component;
  }

  public static AllPhotosServiceFactory create(ServiceModule component) {
    return new AllPhotosServiceFactory(component);
  }

  public static AllPhotosService provideAllPhotosService(ServiceModule instance) {
    // A null from the module throws a NullPointerException with this message instead of being
    // handed on.
    return Preconditions.checkNotNull(instance.provideAllPhotosService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AllPhotosService get() {
    return provideAllPhotosService(component);
  }
}
