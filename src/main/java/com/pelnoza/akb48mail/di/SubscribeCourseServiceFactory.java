/*
 * Dagger provider that gets a SubscribeCourseService from the ServiceModule instance, with no
 * caching, so each get() calls the module again.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.SubscribeCourseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscribeCourseServiceFactory implements Factory<SubscribeCourseService> {
  private final ServiceModule component;

  public SubscribeCourseServiceFactory(ServiceModule component) {
    this.component = component;
  }

  public static SubscribeCourseServiceFactory create(ServiceModule component) {
    return new SubscribeCourseServiceFactory(component);
  }

  public static SubscribeCourseService provideSubscribeCourseService(ServiceModule instance) {
    // A null from the module throws a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideSubscribeCourseService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SubscribeCourseService get() {
    return provideSubscribeCourseService(component);
  }
}
