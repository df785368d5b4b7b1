/*
 * Dagger provider for SettingsRepository whose value comes from the module's provideStatusHolder
 * method, called again on every get().
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingRepositoryFactory implements Factory<SettingsRepository> {
  private final ServiceModule component;

  public SettingRepositoryFactory(ServiceModule component) {
    this.component = component;
  }

  public static SettingRepositoryFactory create(ServiceModule component) {
    return new SettingRepositoryFactory(component);
  }

  public static SettingsRepository provideSettingRepository(ServiceModule instance) {
    // A null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideStatusHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsRepository get() {
    return provideSettingRepository(component);
  }
}
