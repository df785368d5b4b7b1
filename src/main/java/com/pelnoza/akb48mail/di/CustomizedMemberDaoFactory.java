/*
 * Supplies CustomizedMemberDao by fetching a MailDatabase from its provider and asking the module
 * for that database's customizedMemberDao. get() is the runtime path. The static proxy runs the
 * same provision when a database is already in hand, and create builds the factory.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.db.MailDatabase;
import com.pelnoza.akb48mail.db.dao.CustomizedMemberDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomizedMemberDaoFactory implements Factory<CustomizedMemberDao> {
    private final AppProvidersModule module;
    private final Provider<MailDatabase> mailDatabaseProvider;

    public CustomizedMemberDaoFactory(AppProvidersModule appProvidersModule, Provider<MailDatabase> provider) {
        this.module = appProvidersModule;
        this.mailDatabaseProvider = provider;
    }

    public static CustomizedMemberDaoFactory create(AppProvidersModule appProvidersModule, Provider<MailDatabase> provider) {
        return new CustomizedMemberDaoFactory(appProvidersModule, provider);
    }

    public static CustomizedMemberDao proxyProvideCustomizedMemberDao(AppProvidersModule appProvidersModule, MailDatabase mailDatabase) {
        CustomizedMemberDao provideCustomizedMemberDao = appProvidersModule.provideCustomizedMemberDao(mailDatabase);
        // A null DAO is stopped here with NullPointerException and is not passed on to the
        // repository that takes it.
        Preconditions.checkNotNull(provideCustomizedMemberDao, "Cannot return null from a non-@Nullable @Provides method");
        return provideCustomizedMemberDao;
    }

    @Override
    public CustomizedMemberDao get() {
        // The database is resolved first, so any failure in building it surfaces before the DAO is
        // requested.
        return proxyProvideCustomizedMemberDao(this.module, this.mailDatabaseProvider.get());
    }
}
