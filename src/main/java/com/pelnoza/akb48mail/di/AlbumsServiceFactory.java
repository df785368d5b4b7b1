/*
 * Supplies AlbumsService by calling ServiceModule.provideAlbumsService on each get(), and fails
 * with NullPointerException if that call returns null; create and the static proxy wrap the same
 * step.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.AlbumsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlbumsServiceFactory implements Factory<AlbumsService> {
    private final ServiceModule module;

    public AlbumsServiceFactory(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    public static AlbumsServiceFactory create(ServiceModule serviceModule) {
        return new AlbumsServiceFactory(serviceModule);
    }

    public static AlbumsService proxyProvideAlbumsService(ServiceModule serviceModule) {
        AlbumsService provideAlbumsService = serviceModule.provideAlbumsService();
        Preconditions.checkNotNull(provideAlbumsService, "Cannot return null from a non-@Nullable @Provides method");
        return provideAlbumsService;
    }

    @Override
    public AlbumsService get() {
        // The module is the only dependency, so every call yields whatever the module returns at
        // that moment.
        return proxyProvideAlbumsService(this.module);
    }
}
