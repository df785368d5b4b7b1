/*
 * Dagger provider that builds a SlideMenuRepository by passing a SlideMenuService, drawn from a
 * second provider, to the ServiceModule instance. get() takes the service first and then calls the
 * module; the static method does the same without a Provider.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.SlideMenuService;
import com.pelnoza.akb48mail.repository.SlideMenuRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SlideMenuRepositoryFactory implements Factory<SlideMenuRepository> {
  private final ServiceModule component;

  private final Provider<SlideMenuService> slideMenuServiceProvider;

  public SlideMenuRepositoryFactory(ServiceModule component,
      Provider<SlideMenuService> slideMenuServiceProvider) {
    this.component = component;
    this.slideMenuServiceProvider = slideMenuServiceProvider;
  }

  public static SlideMenuRepositoryFactory create(ServiceModule component,
      Provider<SlideMenuService> slideMenuServiceProvider) {
    return new SlideMenuRepositoryFactory(component, slideMenuServiceProvider);
  }

  public static SlideMenuRepository provideSlideMenuRepository(ServiceModule instance,
      SlideMenuService slideMenuService) {
    // A null from the module throws a NullPointerException with this message, so no null
    // repository enters the graph.
    return Preconditions.checkNotNull(instance.provideSlideMenuRepository(slideMenuService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SlideMenuRepository get() {
    // Nothing is kept between calls, so each call draws a service again and calls the module
    // again.
    return provideSlideMenuRepository(component, slideMenuServiceProvider.get());
  }
}
