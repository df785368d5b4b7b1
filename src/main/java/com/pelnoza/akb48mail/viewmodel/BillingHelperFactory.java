/*
 * Dagger factory that builds a new AlbumDetailViewModel on each get() call. It takes the
 * AlbumRepository and PhotoRepository from its two providers only at that moment, not at
 * construction. The static create method is a shortcut for the constructor.
 */
package com.pelnoza.akb48mail.viewmodel;

import javax.inject.Provider;

import com.pelnoza.akb48mail.repository.AlbumRepository;
import com.pelnoza.akb48mail.repository.PhotoRepository;

public final class BillingHelperFactory implements dagger.internal.Factory<AlbumDetailViewModel> {

    private final Provider<AlbumRepository> firstProvider;
    private final Provider<PhotoRepository> secondProvider;

    public BillingHelperFactory(Provider<AlbumRepository> firstProvider,
                                Provider<PhotoRepository> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static BillingHelperFactory create(Provider<AlbumRepository> firstProvider,
                                              Provider<PhotoRepository> secondProvider) {
        return new BillingHelperFactory(firstProvider, secondProvider);
    }

    @Override
    public AlbumDetailViewModel get() {
        // The argument order, album repository first and then photo repository, must match the
        // AlbumDetailViewModel constructor.
        return new AlbumDetailViewModel(firstProvider.get(), secondProvider.get());
    }

}
