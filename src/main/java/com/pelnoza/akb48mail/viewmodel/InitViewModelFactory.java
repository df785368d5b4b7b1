/*
 * Dagger factory that builds a new InitViewModel on each get call from the ReceiptRepository its
 * provider returns at that time.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.repository.ReceiptRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * InitViewModelFactory
 *
 * @see InitViewModel
 */
public final class InitViewModelFactory implements Factory<InitViewModel> {
    private final Provider<ReceiptRepository> repositoryProvider;

    public InitViewModelFactory(Provider<ReceiptRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static InitViewModelFactory create(Provider<ReceiptRepository> repositoryProvider) {
        return new InitViewModelFactory(repositoryProvider);
    }

    @Override
    public InitViewModel get() {
        // Nothing is cached, so each call yields a distinct instance.
        return new InitViewModel(repositoryProvider.get());
    }
}
