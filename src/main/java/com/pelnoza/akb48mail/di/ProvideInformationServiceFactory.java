/*
 * Dagger factory that obtains an InformationService from ServiceModule's no-argument
 * provideInformationService on every get call, without keeping the result in this class.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.InformationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideInformationServiceFactory implements Factory<InformationService> {
  private final ServiceModule module;

  public ProvideInformationServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public InformationService get() {
    return provideInformationService(module);
  }

  public static ProvideInformationServiceFactory create(ServiceModule module) {
    return new ProvideInformationServiceFactory(module);
  }

  public static InformationService provideInformationService(ServiceModule instance) {
    // Rejects a null return by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInformationService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
