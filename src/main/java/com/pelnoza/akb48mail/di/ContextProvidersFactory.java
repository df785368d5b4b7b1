/*
 * Wraps the AppProvidersModule binding for AppDispatchers so it can be requested like any other
 * provider; the module reference is its only state.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.util.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppDispatchers through AppProvidersModule. Each get() goes back through the module to
 * AppDispatchers.getInstance().
 */
public final class ContextProvidersFactory implements Factory<AppDispatchers> {
    private final AppProvidersModule module;

    public ContextProvidersFactory(AppProvidersModule appProvidersModule) {
        this.module = appProvidersModule;
    }

    public static ContextProvidersFactory create(AppProvidersModule appProvidersModule) {
        return new ContextProvidersFactory(appProvidersModule);
    }

    public static AppDispatchers proxyProvideContextProviders(AppProvidersModule appProvidersModule) {
        AppDispatchers provideContextProviders = appProvidersModule.provideContextProviders();
        // Fails with NullPointerException carrying this message if getInstance() yields null.
        Preconditions.checkNotNull(provideContextProviders, "Cannot return null from a non-@Nullable @Provides method");
        return provideContextProviders;
    }

    @Override
    public AppDispatchers get() {
        // No value is cached here, so repeated calls return whatever getInstance() returns each
        // time.
        return proxyProvideContextProviders(this.module);
    }
}
