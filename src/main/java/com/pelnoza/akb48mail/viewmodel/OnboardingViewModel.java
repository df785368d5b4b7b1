/*
 * Drives the onboarding flow. Each navigate method emits a Destination on the event LiveData for
 * an observer to act on. Authentication state is exposed read-only as authenticated, backed by
 * mutableAuthenticated, which starts false and is set true by markAuthenticated. completeSignUp
 * and skipSignUp each log a different analytics event and then run the same finishSetup step,
 * which clears the settings repository's preferences and turns the notification setting on.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.lifecycle.LiveData;

import com.pelnoza.akb48mail.analytics.FirebaseTracker;
import com.pelnoza.akb48mail.repository.InformationRepository;
import com.pelnoza.akb48mail.repository.SettingsRepository;

import javax.inject.Inject;

public final class OnboardingViewModel extends BaseViewModel {
	private final androidx.databinding.ObservableBoolean observableText;
	private final LiveData<Boolean> authenticated;
	private androidx.databinding.ObservableField<Destination> observableEvents;
	private final androidx.lifecycle.MutableLiveData<Destination> event;
	private final FirebaseTracker analytics;
	private final androidx.lifecycle.MutableLiveData<Boolean> mutableAuthenticated;
	private final SettingsRepository purchaseRepository;
	private final InformationRepository informationRepository;

	@Inject
	public OnboardingViewModel(FirebaseTracker analytics, SettingsRepository purchaseRepository, InformationRepository informationRepository) {
		super();

		this.analytics = analytics;
		this.purchaseRepository = purchaseRepository;
		this.informationRepository = informationRepository;
		observableEvents = new androidx.databinding.ObservableField<>();
		observableText = new androidx.databinding.ObservableBoolean();
		event = new androidx.lifecycle.MutableLiveData<>();
		// Seeded with FALSE so an observer gets false at once instead of waiting for the first
		// value.
		mutableAuthenticated = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
		// Same object as mutableAuthenticated, typed as LiveData so callers of getAuthenticated
		// can observe it but cannot set it.
		authenticated = mutableAuthenticated;
	}

	/**
	 * Shared tail of both sign-up paths, so the two paths differ only in the analytics event they
	 * log.
	 */
	private final void finishSetup() {
		purchaseRepository.clearPreferences();
		informationRepository.saveNotificationSetting(true);
		return;
	}

	public final androidx.databinding.ObservableField<Destination> getObservableEvents() {
		return observableEvents;
	}

	public final androidx.lifecycle.MutableLiveData<Destination> getEvent() {
		return event;
	}

	public final androidx.databinding.ObservableBoolean getObservableText() {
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
		// LiveData.setValue must run on the main thread. Every call notifies active observers,
		// even when the same Destination is set twice.
		event.setValue(Destination.RESTORE);
		return;
	}

	public final void navigateToSignUp() {
		event.setValue(Destination.SIGN_UP);
		return;
	}

	public final void navigateToStartService() {
		event.setValue(Destination.START_SERVICE);
		return;
	}

	public final void navigateToTutorial() {
		event.setValue(Destination.TUTORIAL);
		return;
	}

	public final void navigateToInbox() {
		event.setValue(Destination.SHOW_INBOX);
		return;
	}

	public final void navigateToReception() {
		event.setValue(Destination.RECEPTION);
		return;
	}

	/**
	 * After this, observers of getAuthenticated receive true; no method here sets it back to
	 * false.
	 */
	public final void markAuthenticated() {
		mutableAuthenticated.setValue(Boolean.TRUE);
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
