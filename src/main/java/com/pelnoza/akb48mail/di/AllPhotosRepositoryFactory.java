/*
 * Dagger provider that builds an AllPhotosRepository by calling the ServiceModule instance with an
 * AllPhotosService drawn from a second provider. get() pulls the service first and then calls the
 * module. The static method does the same work without the Provider wrapper.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.AllPhotosService;
import com.pelnoza.akb48mail.repository.AllPhotosRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllPhotosRepositoryFactory implements Factory<AllPhotosRepository> {
  private final ServiceModule component;

  private final Provider<AllPhotosService> allPhotosServiceProvider;

  public AllPhotosRepositoryFactory(ServiceModule component,
      Provider<AllPhotosService> allPhotosServiceProvider) {
    this.component = component;
    this.allPhotosServiceProvider = allPhotosServiceProvider;
  }

  public static AllPhotosRepositoryFactory create(ServiceModule component,
      Provider<AllPhotosService> allPhotosServiceProvider) {
    return new AllPhotosRepositoryFactory(component, allPhotosServiceProvider);
  }

  public static AllPhotosRepository provideAllPhotosRepository(ServiceModule instance,
      AllPhotosService allPhotosService) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // null never enters the graph.
    return Preconditions.checkNotNull(instance.provideAllPhotosRepository(allPhotosService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AllPhotosRepository get() {
    // Nothing is cached here, so each call takes a service from the provider and calls the module
    // method again.
    return provideAllPhotosRepository(component, allPhotosServiceProvider.get());
  }
}
