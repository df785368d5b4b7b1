/*
 * Dagger factory that builds a FirebaseTracker on each get() call, taking its FirebaseAnalytics
 * from the stored provider. The static create() method is a shorthand for the constructor.
 */
package com.pelnoza.akb48mail.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

public final class FirebaseTrackerFactory implements dagger.internal.Factory<FirebaseTracker> {
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public FirebaseTrackerFactory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {

        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    public static FirebaseTrackerFactory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        return new FirebaseTrackerFactory(firebaseAnalyticsProvider);
    }

    /**
     * Each call constructs a fresh tracker and queries the provider anew; nothing is cached here.
     */
    @Override
    public FirebaseTracker get() {
        return new FirebaseTracker(firebaseAnalyticsProvider.get());
    }
}
