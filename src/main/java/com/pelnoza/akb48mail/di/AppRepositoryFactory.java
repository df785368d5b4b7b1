/*
 * Dagger provider for TimeSettingsRepository whose value comes from the module's
 * provideLocalSettingsStore method, called again on every get().
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.repository.TimeSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppRepositoryFactory implements Factory<TimeSettingsRepository> {
  private final ServiceModule component;

  public AppRepositoryFactory(ServiceModule component) {
    this.component = component;
  }

  public static AppRepositoryFactory create(ServiceModule component) {
    return new AppRepositoryFactory(component);
  }

  public static TimeSettingsRepository provideAppRepository(ServiceModule instance) {
    // A null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLocalSettingsStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TimeSettingsRepository get() {
    return provideAppRepository(component);
  }
}
