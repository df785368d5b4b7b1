/*
 * Builds a UserRepository. get() resolves a UserService from its provider, then hands it, with the
 * ServiceModule, to provideUserRepository, which wraps it in a new repository. A null result is
 * rejected.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.UserService;
import com.pelnoza.akb48mail.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
    private final ServiceModule module;
    /**
     * Resolved afresh on each get(), so the repository receives whatever instance this provider
     * yields at that time.
     */
    private final Provider<UserService> userServiceProvider;

    public UserRepositoryFactory(ServiceModule serviceModule, Provider<UserService> provider) {
        this.module = serviceModule;
        this.userServiceProvider = provider;
    }

    public static UserRepositoryFactory create(ServiceModule serviceModule, Provider<UserService> provider) {
        return new UserRepositoryFactory(serviceModule, provider);
    }

    public static UserRepository proxyProvideUserRepository(ServiceModule serviceModule, UserService userService) {
        UserRepository provideUserRepository = serviceModule.provideUserRepository(userService);
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(provideUserRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideUserRepository;
    }

    @Override
    public UserRepository get() {
        return proxyProvideUserRepository(this.module, this.userServiceProvider.get());
    }
}
