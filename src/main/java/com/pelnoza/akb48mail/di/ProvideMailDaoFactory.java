/*
 * Dagger factory for a MailResultDao taken from a MailDatabase by
 * AppProvidersModule.provideMailResultDao. get resolves the database from its provider first, then
 * calls the module method, keeping no result of its own.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.db.MailDatabase;
import com.pelnoza.akb48mail.db.dao.MailResultDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMailDaoFactory implements Factory<MailResultDao> {
  private final AppProvidersModule module;

  private final Provider<MailDatabase> mailDatabaseProvider;

  public ProvideMailDaoFactory(AppProvidersModule module,
      Provider<MailDatabase> mailDatabaseProvider) {
    this.module = module;
    this.mailDatabaseProvider = mailDatabaseProvider;
  }

  @Override
  public MailResultDao get() {
    return provideMailDao(module, mailDatabaseProvider.get());
  }

  public static ProvideMailDaoFactory create(AppProvidersModule module,
      Provider<MailDatabase> mailDatabaseProvider) {
    return new ProvideMailDaoFactory(module, mailDatabaseProvider);
  }

  public static MailResultDao provideMailDao(AppProvidersModule instance,
      MailDatabase mailDatabase) {
    // Calls the module's provideMailResultDao; a null return throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideMailResultDao(mailDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
