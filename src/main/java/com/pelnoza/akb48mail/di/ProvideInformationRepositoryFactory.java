/*
 * Dagger factory for an InformationRepository built by ServiceModule.provideInformationRepository
 * from an InformationService. get first pulls a service from its provider and then runs the module
 * method, keeping nothing between calls. The static helper does the same for a caller that already
 * holds a service.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.InformationService;
import com.pelnoza.akb48mail.repository.InformationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideInformationRepositoryFactory implements Factory<InformationRepository> {
  private final ServiceModule module;

  private final Provider<InformationService> informationServiceProvider;

  public ProvideInformationRepositoryFactory(ServiceModule module,
      Provider<InformationService> informationServiceProvider) {
    this.module = module;
    this.informationServiceProvider = informationServiceProvider;
  }

  @Override
  public InformationRepository get() {
    return provideInformationRepository(module, informationServiceProvider.get());
  }

  public static ProvideInformationRepositoryFactory create(ServiceModule module,
      Provider<InformationService> informationServiceProvider) {
    return new ProvideInformationRepositoryFactory(module, informationServiceProvider);
  }

  public static InformationRepository provideInformationRepository(ServiceModule instance,
      InformationService informationService) {
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.provideInformationRepository(informationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
