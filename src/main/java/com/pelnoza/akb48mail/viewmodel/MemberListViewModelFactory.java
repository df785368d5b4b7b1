/*
 * Dagger factory that builds a new PhotoDetailViewModel on each get call, taking a PhotoRepository
 * from the injected provider at that moment. The static create method only wraps the constructor.
 */
package com.pelnoza.akb48mail.viewmodel;

import javax.inject.Provider;

import com.pelnoza.akb48mail.repository.PhotoRepository;

import dagger.internal.Factory;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public final class MemberListViewModelFactory implements Factory<PhotoDetailViewModel> {
    private final Provider<PhotoRepository> repositoryProvider;

    public MemberListViewModelFactory(@NotNull Provider<PhotoRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Contract(value = "_ -> new", pure = true)
    @NotNull
    public static MemberListViewModelFactory create(
            @NotNull Provider<PhotoRepository> repositoryProvider
    ) {
        return new MemberListViewModelFactory(repositoryProvider);
    }

    @Override
    public PhotoDetailViewModel get() {
        // The provider is queried on every call, so whether the repository is shared depends on
        // how the provider is bound.
        return new PhotoDetailViewModel(repositoryProvider.get());
    }
}
