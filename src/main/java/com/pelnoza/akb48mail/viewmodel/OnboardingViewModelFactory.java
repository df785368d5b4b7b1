/*
 * Dagger factory for OnboardingViewModel. It stores providers for the analytics tracker, the
 * settings repository and the information repository, and pulls one instance from each provider
 * every time get() is called. As a result, each call yields a new view model, and scoping is left
 * to the providers. create is a static equivalent of the constructor.
 */
package com.pelnoza.akb48mail.viewmodel;

import javax.inject.Provider;

import com.pelnoza.akb48mail.analytics.FirebaseTracker;
import com.pelnoza.akb48mail.repository.InformationRepository;
import com.pelnoza.akb48mail.repository.SettingsRepository;

import dagger.internal.Factory;

public final class OnboardingViewModelFactory implements Factory<OnboardingViewModel> {
	private final Provider<FirebaseTracker> analyticsProvider;

	private final Provider<SettingsRepository> purchaseRepositoryProvider;

	private final Provider<InformationRepository> informationRepositoryProvider;

	public OnboardingViewModelFactory(
		Provider<FirebaseTracker> analyticsProvider,
		Provider<SettingsRepository> purchaseRepositoryProvider,
		Provider<InformationRepository> informationRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.informationRepositoryProvider = informationRepositoryProvider;
  }

  public static OnboardingViewModelFactory create(
      Provider<FirebaseTracker> analyticsProvider,
      Provider<SettingsRepository> purchaseRepositoryProvider,
      Provider<InformationRepository> informationRepositoryProvider) {
    return new OnboardingViewModelFactory(analyticsProvider, purchaseRepositoryProvider, informationRepositoryProvider);
  }

  @Override
  public OnboardingViewModel get() {
    // Order must match the OnboardingViewModel constructor: tracker, settings repository,
    // information repository.
    return new OnboardingViewModel(analyticsProvider.get(), purchaseRepositoryProvider.get(), informationRepositoryProvider.get());
  }
}
