package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.analytics.FirebaseTracker;
import com.pelnoza.akb48mail.repository.InformationRepository;
import com.pelnoza.akb48mail.repository.SettingsRepository;

import javax.inject.Inject;

public final class OnboardingViewModel extends BaseViewModel {
	private final androidx.databinding.k observableText;
	private final LiveData<Boolean> authenticated;
	private androidx.databinding.l<Destination> observableEvents;
	private final androidx.lifecycle.w<Destination> event;
	private final FirebaseTracker analytics;
	private final androidx.lifecycle.w<Boolean> mutableAuthenticated;
	private final SettingsRepository purchaseRepository;
	private final InformationRepository informationRepository;

	@Inject
	public OnboardingViewModel(FirebaseTracker analytics, SettingsRepository purchaseRepository, InformationRepository informationRepository) {
		super();

		this.analytics = analytics;
		this.purchaseRepository = purchaseRepository;
		this.informationRepository = informationRepository;
		observableEvents = new androidx.databinding.l<>();
		observableText = new androidx.databinding.k();
		event = new androidx.lifecycle.w<>();
		mutableAuthenticated = new androidx.lifecycle.w<>(Boolean.FALSE);
		authenticated = mutableAuthenticated;
	}

	private final void finishSetup() {
		purchaseRepository.clearPreferences();
		informationRepository.saveNotificationSetting(true);
		return;
	}

	public final androidx.databinding.l<Destination> getObservableEvents() {
		return observableEvents;
	}

	public final androidx.lifecycle.w<Destination> getEvent() {
		return event;
	}

	public final androidx.databinding.k getObservableText() {
		return observableText;
	}

	public final LiveData<Boolean> getAuthenticated() {
		return authenticated;
	}

	public final void completeSignUp() {
		analytics.logAutoInheritance();
		finishSetup();
		return;
	}

	public final void skipSignUp() {
		analytics.logManualInheritance();
		finishSetup();
		return;
	}

	public final void navigateToRestore() {
		event.y(Destination.RESTORE);
		return;
	}

	public final void navigateToSignUp() {
		event.y(Destination.SIGN_UP);
		return;
	}

	public final void navigateToStartService() {
		event.y(Destination.START_SERVICE);
		return;
	}

	public final void navigateToTutorial() {
		event.y(Destination.TUTORIAL);
		return;
	}

	public final void navigateToInbox() {
		event.y(Destination.SHOW_INBOX);
		return;
	}

	public final void navigateToReception() {
		event.y(Destination.RECEPTION);
		return;
	}

	public final void markAuthenticated() {
		mutableAuthenticated.y(Boolean.TRUE);
		return;
	}

	public static enum Destination {
		RECEPTION,
		SIGN_UP,
		RESTORE,
		AUTH_SUCCESS,
		START_SERVICE,
		TUTORIAL,
		SHOW_INBOX,
		FINISH,
	}
}
