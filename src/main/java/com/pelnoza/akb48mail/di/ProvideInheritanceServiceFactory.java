/*
 * Dagger factory that asks ServiceModule.provideInheritanceService for an InheritanceService on
 * every get call and holds nothing but the module.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.InheritanceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideInheritanceServiceFactory implements Factory<InheritanceService> {
  private final ServiceModule module;

  public ProvideInheritanceServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public InheritanceService get() {
    return provideInheritanceService(module);
  }

  public static ProvideInheritanceServiceFactory create(ServiceModule module) {
    return new ProvideInheritanceServiceFactory(module);
  }

  public static InheritanceService provideInheritanceService(ServiceModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideInheritanceService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
