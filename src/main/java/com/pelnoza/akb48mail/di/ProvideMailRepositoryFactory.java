/*
 * Dagger factory for a MailRepository built by ServiceModule.provideMailRepository from four
 * dependencies: the MailDatabase, a MailService, a MailDao and a MailResultDao. get resolves all
 * four providers, left to right, before the module method runs, and keeps nothing between calls.
 * create and the static provideMailRepository mirror the constructor and get for callers that
 * already hold the pieces.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.MailService;
import com.pelnoza.akb48mail.db.MailDatabase;
import com.pelnoza.akb48mail.db.dao.MailDao;
import com.pelnoza.akb48mail.db.dao.MailResultDao;
import com.pelnoza.akb48mail.repository.MailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMailRepositoryFactory implements Factory<MailRepository> {
  private final ServiceModule module;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<MailService> mailServiceProvider;

  /**
   * Supplies the MailDao, passed third to the module method.
   */
  private final Provider<MailDao> mailLocalDaoProvider;

  /**
   * Supplies the MailResultDao, passed last to the module method.
   */
  private final Provider<MailResultDao> mailDaoProvider;

  public ProvideMailRepositoryFactory(ServiceModule module,
      Provider<MailDatabase> mailDatabaseProvider, Provider<MailService> mailServiceProvider,
      Provider<MailDao> mailLocalDaoProvider, Provider<MailResultDao> mailDaoProvider) {
    this.module = module;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.mailServiceProvider = mailServiceProvider;
    this.mailLocalDaoProvider = mailLocalDaoProvider;
    this.mailDaoProvider = mailDaoProvider;
  }

  @Override
  public MailRepository get() {
    return provideMailRepository(module, mailDatabaseProvider.get(), mailServiceProvider.get(), mailLocalDaoProvider.get(), mailDaoProvider.get());
  }

  public static ProvideMailRepositoryFactory create(ServiceModule module,
      Provider<MailDatabase> mailDatabaseProvider, Provider<MailService> mailServiceProvider,
      Provider<MailDao> mailLocalDaoProvider, Provider<MailResultDao> mailDaoProvider) {
    return new ProvideMailRepositoryFactory(module, mailDatabaseProvider, mailServiceProvider, mailLocalDaoProvider, mailDaoProvider);
  }

  public static MailRepository provideMailRepository(ServiceModule instance, MailDatabase db,
      MailService mailService, MailDao mailLocalDao, MailResultDao mailDao) {
    // A null repository throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMailRepository(db, mailService, mailLocalDao, mailDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
