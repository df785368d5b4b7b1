/*
 * Supplies FirebaseAnalytics by taking a Context from its provider and passing it to
 * AppProvidersModule.provideFirebaseAnalytics, which calls FirebaseAnalytics.getInstance. A null
 * result stops with NullPointerException.
 */
package com.pelnoza.akb48mail.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
    private final Provider<Context> contextProvider;
    private final AppProvidersModule module;

    public FirebaseAnalyticsFactory(AppProvidersModule appProvidersModule, Provider<Context> provider) {
        this.module = appProvidersModule;
        this.contextProvider = provider;
    }

    public static FirebaseAnalyticsFactory create(AppProvidersModule appProvidersModule, Provider<Context> provider) {
        return new FirebaseAnalyticsFactory(appProvidersModule, provider);
    }

    /**
     * Static entry point that runs the provision without a factory instance when the context is
     * already available.
     */
    public static FirebaseAnalytics proxyProvideFirebaseAnalytics(AppProvidersModule appProvidersModule, Context context) {
        FirebaseAnalytics provideFirebaseAnalytics = appProvidersModule.provideFirebaseAnalytics(context);
        Preconditions.checkNotNull(provideFirebaseAnalytics, "Cannot return null from a non-@Nullable @Provides method");
        return provideFirebaseAnalytics;
    }

    @Override
    public FirebaseAnalytics get() {
        // The Context is fetched before the module runs on every call, so this binding cannot be
        // satisfied unless a Context binding resolves.
        return proxyProvideFirebaseAnalytics(this.module, this.contextProvider.get());
    }
}
