/*
 * Dagger factory for an InheritanceRepository built by ServiceModule.provideInheritanceRepository
 * from an InheritanceService. get resolves the service from its provider before each call to the
 * module method and stores neither. The static helper serves callers that already have a service.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.InheritanceService;
import com.pelnoza.akb48mail.repository.InheritanceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideInheritanceRepositoryFactory implements Factory<InheritanceRepository> {
  private final ServiceModule module;

  private final Provider<InheritanceService> inheritanceServiceProvider;

  public ProvideInheritanceRepositoryFactory(ServiceModule module,
      Provider<InheritanceService> inheritanceServiceProvider) {
    this.module = module;
    this.inheritanceServiceProvider = inheritanceServiceProvider;
  }

  @Override
  public InheritanceRepository get() {
    return provideInheritanceRepository(module, inheritanceServiceProvider.get());
  }

  public static ProvideInheritanceRepositoryFactory create(ServiceModule module,
      Provider<InheritanceService> inheritanceServiceProvider) {
    return new ProvideInheritanceRepositoryFactory(module, inheritanceServiceProvider);
  }

  public static InheritanceRepository provideInheritanceRepository(ServiceModule instance,
      InheritanceService inheritanceService) {
    // A null repository throws NullPointerException with this message rather than reaching
    // injection.
    return Preconditions.checkNotNull(instance.provideInheritanceRepository(inheritanceService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
