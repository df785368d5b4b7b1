/*
 * Supplies MailDao by getting a MailDatabase from its provider and asking
 * AppProvidersModule.provideMailDao for that database's mailDao. A null DAO ends with
 * NullPointerException.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.db.MailDatabase;
import com.pelnoza.akb48mail.db.dao.MailDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MailDaoFactory implements Factory<MailDao> {
    private final AppProvidersModule module;
    /**
     * The database provider is the only dependency, so a MailDao cannot be obtained until
     * MailDatabase resolves.
     */
    private final Provider<MailDatabase> mailDatabaseProvider;

    public MailDaoFactory(AppProvidersModule appProvidersModule, Provider<MailDatabase> provider) {
        this.module = appProvidersModule;
        this.mailDatabaseProvider = provider;
    }

    public static MailDaoFactory create(AppProvidersModule appProvidersModule, Provider<MailDatabase> provider) {
        return new MailDaoFactory(appProvidersModule, provider);
    }

    public static MailDao proxyProvideMailDao(AppProvidersModule appProvidersModule, MailDatabase mailDatabase) {
        MailDao provideMailDao = appProvidersModule.provideMailDao(mailDatabase);
        Preconditions.checkNotNull(provideMailDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideMailDao;
    }

    @Override
    public MailDao get() {
        // The database is requested from the provider on every call, and then the module extracts
        // the DAO from it.
        return proxyProvideMailDao(this.module, this.mailDatabaseProvider.get());
    }
}
