/*
 * Dagger factory that builds a new InheritanceViewModel on every get call, taking the repository
 * from its provider at that moment.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.repository.InheritanceRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * InheritanceViewModelFactory
 *
 * @see InheritanceViewModel
 */
public final class InheritanceViewModelFactory implements Factory<InheritanceViewModel> {
    private final Provider<InheritanceRepository> repositoryProvider;

    public InheritanceViewModelFactory(Provider<InheritanceRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static InheritanceViewModelFactory create(Provider<InheritanceRepository> repositoryProvider) {
        return new InheritanceViewModelFactory(repositoryProvider);
    }

    @Override
    public InheritanceViewModel get() {
        // A new view model is built on each call; instances are not cached here.
        return new InheritanceViewModel(repositoryProvider.get());
    }
}
