/*
 * Dagger factory that creates a new PurchaseViewModel on each get call from a ReceiptRepository
 * and a SettingsRepository, each taken from its provider at that moment. The static create method
 * only wraps the constructor. Both take the receipt provider first, matching the view model's
 * constructor order.
 */
package com.pelnoza.akb48mail.viewmodel;

import javax.inject.Provider;

import com.pelnoza.akb48mail.repository.ReceiptRepository;
import com.pelnoza.akb48mail.repository.SettingsRepository;

import dagger.internal.Factory;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public final class UserSettingsViewModelFactory implements Factory<PurchaseViewModel> {
    private final Provider<ReceiptRepository> repositoryProvider;
    private final Provider<SettingsRepository> dataSourceProvider;

    public UserSettingsViewModelFactory(@NotNull Provider<ReceiptRepository> repositoryProvider, @NotNull Provider<SettingsRepository> dataSourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Contract(value = "_, _ -> new", pure = true)
    @NotNull
    public static UserSettingsViewModelFactory create(
            @NotNull Provider<ReceiptRepository> repositoryProvider,
            @NotNull Provider<SettingsRepository> dataSourceProvider
    ) {
        return new UserSettingsViewModelFactory(repositoryProvider, dataSourceProvider);
    }

    @Override
    public PurchaseViewModel get() {
        // The providers are queried on every call, so whether the repositories are shared depends
        // on how each provider is bound.
        return new PurchaseViewModel(repositoryProvider.get(), dataSourceProvider.get());
    }
}
