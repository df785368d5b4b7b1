/*
 * Supplies UserService by running ServiceModule.provideUserService, which uses createService with
 * the module's base URL, and rejects a null result.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserServiceFactory implements Factory<UserService> {
    private final ServiceModule module;

    public UserServiceFactory(ServiceModule serviceModule) {
        this.module = serviceModule;
    }

    public static UserServiceFactory create(ServiceModule serviceModule) {
        return new UserServiceFactory(serviceModule);
    }

    /**
     * Static form, usable with only a module in hand.
     */
    public static UserService proxyProvideUserService(ServiceModule serviceModule) {
        UserService provideUserService = serviceModule.provideUserService();
        Preconditions.checkNotNull(provideUserService, "Cannot return null from a non-@Nullable @Provides method");
        return provideUserService;
    }

    @Override
    public UserService get() {
        // Keeps no instance; each call invokes the module method again.
        return proxyProvideUserService(this.module);
    }
}
