/*
 * Dagger factory for the MailDatabase. get takes the Application from its provider and hands it to
 * AppProvidersModule.provideMailDatabase. This class stores no database, so whether one instance
 * is shared depends on scoping applied outside it.
 */
package com.pelnoza.akb48mail.di;

import android.app.Application;

import com.pelnoza.akb48mail.db.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  private final AppProvidersModule module;

  private final Provider<Application> applicationProvider;

  public ProvideMailDatabaseFactory(AppProvidersModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MailDatabase get() {
    return provideMailDatabase(module, applicationProvider.get());
  }

  public static ProvideMailDatabaseFactory create(AppProvidersModule module,
      Provider<Application> applicationProvider) {
    return new ProvideMailDatabaseFactory(module, applicationProvider);
  }

  public static MailDatabase provideMailDatabase(AppProvidersModule instance,
      Application application) {
    // A null database throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMailDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
