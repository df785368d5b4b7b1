/*
 * Supplies the Context binding. get() takes the Application from its provider and passes it, with
 * the module, to provideContext, which returns the application context. A null result fails with
 * NullPointerException through Preconditions.
 */
package com.pelnoza.akb48mail.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
    private final Provider<Application> applicationProvider;
    private final AppProvidersModule module;

    public ContextFactory(AppProvidersModule appProvidersModule, Provider<Application> provider) {
        this.module = appProvidersModule;
        this.applicationProvider = provider;
    }

    public static ContextFactory create(AppProvidersModule appProvidersModule, Provider<Application> provider) {
        return new ContextFactory(appProvidersModule, provider);
    }

    public static Context proxyProvideContext(AppProvidersModule appProvidersModule, Application application) {
        Context provideContext = appProvidersModule.provideContext(application);
        // Enforces the non-null contract of the @Provides method before the value is handed out.
        Preconditions.checkNotNull(provideContext, "Cannot return null from a non-@Nullable @Provides method");
        return provideContext;
    }

    @Override
    public Context get() {
        // Reads the Application provider on every call and keeps no result of its own.
        return proxyProvideContext(this.module, this.applicationProvider.get());
    }
}
