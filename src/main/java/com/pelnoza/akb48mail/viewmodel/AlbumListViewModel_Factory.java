/*
 * Dagger factory that builds an AlbumListViewModel from a provided AlbumRepository.
 */
package com.pelnoza.akb48mail.viewmodel;

import javax.inject.Provider;

import com.pelnoza.akb48mail.repository.AlbumRepository;

import dagger.internal.Factory;

public final class AlbumListViewModel_Factory implements Factory<AlbumListViewModel> {
    private final Provider<AlbumRepository> repositoryProvider;

    public AlbumListViewModel_Factory(Provider<AlbumRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AlbumListViewModel get() {
        return new AlbumListViewModel(repositoryProvider.get());
    }

    public static AlbumListViewModel_Factory create(Provider<AlbumRepository> repositoryProvider) {
        return new AlbumListViewModel_Factory(repositoryProvider);
    }
}
