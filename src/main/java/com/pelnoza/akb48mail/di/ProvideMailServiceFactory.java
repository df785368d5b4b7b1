/*
 * Dagger factory that calls ServiceModule.provideMailService on each get and returns the result,
 * holding nothing but the module.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.MailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMailServiceFactory implements Factory<MailService> {
  private final ServiceModule module;

  public ProvideMailServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public MailService get() {
    return provideMailService(module);
  }

  public static ProvideMailServiceFactory create(ServiceModule module) {
    return new ProvideMailServiceFactory(module);
  }

  public static MailService provideMailService(ServiceModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMailService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
