/*
 * Dagger factory that builds a new SettingViewModel on each get call, taking the time-settings and
 * user repositories from their providers at that moment.
 */
package com.pelnoza.akb48mail.viewmodel;

import com.pelnoza.akb48mail.repository.TimeSettingsRepository;
import com.pelnoza.akb48mail.repository.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * SettingViewModelFactory
 *
 * @see SettingViewModel
 */
public final class SettingViewModelFactory implements Factory<SettingViewModel> {
    private final Provider<TimeSettingsRepository> settingRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public SettingViewModelFactory(Provider<TimeSettingsRepository> settingRepositoryProvider,
                                   Provider<UserRepository> userRepositoryProvider) {
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static SettingViewModelFactory create(Provider<TimeSettingsRepository> settingRepositoryProvider,
                                                 Provider<UserRepository> userRepositoryProvider) {
        // Static equivalent of the constructor; the arguments keep the same order.
        return new SettingViewModelFactory(settingRepositoryProvider, userRepositoryProvider);
    }

    @Override
    public SettingViewModel get() {
        // Both repositories are fetched per call, so each view model reads its initial settings
        // from whatever instances the providers return then.
        return new SettingViewModel(settingRepositoryProvider.get(), userRepositoryProvider.get());
    }
}
