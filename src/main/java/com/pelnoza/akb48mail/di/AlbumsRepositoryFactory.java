/*
 * Builds an AlbumRepository when asked. get() pulls an AlbumsService from the held provider and
 * hands it, with the stored ServiceModule, to provideAlbumsRepository. A null result is rejected.
 * The static create and proxy methods let callers build the factory, or run the provision with a
 * service already in hand.
 */
package com.pelnoza.akb48mail.di;

import com.pelnoza.akb48mail.api.AlbumsService;
import com.pelnoza.akb48mail.repository.AlbumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlbumsRepositoryFactory implements Factory<AlbumRepository> {
    private final Provider<AlbumsService> albumsServiceProvider;
    private final ServiceModule module;

    public AlbumsRepositoryFactory(ServiceModule serviceModule, Provider<AlbumsService> provider) {
        this.module = serviceModule;
        this.albumsServiceProvider = provider;
    }

    public static AlbumsRepositoryFactory create(ServiceModule serviceModule, Provider<AlbumsService> provider) {
        return new AlbumsRepositoryFactory(serviceModule, provider);
    }

    public static AlbumRepository proxyProvideAlbumsRepository(ServiceModule serviceModule, AlbumsService albumsService) {
        AlbumRepository provideAlbumsRepository = serviceModule.provideAlbumsRepository(albumsService);
        // Throws NullPointerException with this message if the module returns null, because the
        // binding is not marked nullable.
        Preconditions.checkNotNull(provideAlbumsRepository, "Cannot return null from a non-@Nullable @Provides method");
        return provideAlbumsRepository;
    }

    @Override
    public AlbumRepository get() {
        // Nothing is cached here: each call asks the provider for a service and runs the module
        // method again.
        return proxyProvideAlbumsRepository(this.module, this.albumsServiceProvider.get());
    }
}
