package com.pelnoza.akb48mail.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import f.o;
import f.t.z;
import f.y.d.k;

import java.util.Map;

import javax.inject.Inject;

/**
 * Sends app events to Firebase Analytics. Event names and parameter keys must match what the
 * analytics reports filter on.
 */
public final class FirebaseTracker implements AnalyticsTracker {
    private FirebaseAnalytics firebaseAnalytics;

    @Inject
    public FirebaseTracker(FirebaseAnalytics firebaseAnalytics) {
        k.c(firebaseAnalytics, "firebaseAnalytics");
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Only String, Integer and Boolean values reach the bundle. Long, Double or null values are
     * dropped without notice. A null map logs the event with an empty bundle.
     */
    private final void logEvent(FirebaseAnalytics analytics, String eventName, Map<String, ? extends Object> params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for ( Map.Entry<String, ? extends Object> entry : params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, ((Number) value).intValue());
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, (Boolean) value);
                }
            }
        }

        analytics.a(eventName, bundle);
    }

    /**
     * Both inheritance events share the name "inheritance" and differ only by the "type"
     * parameter.
     */
    public void logAutoInheritance() {
        logEvent(firebaseAnalytics, "inheritance", z.b(o.a("type", "auto")));
    }

    public void logManualInheritance() {
        logEvent(firebaseAnalytics, "inheritance", z.b(o.a("type", "manual")));
    }

    /**
     * course must be non-null, and it is sent as the "course" parameter.
     */
    public void logSubscriptionInGracePeriod(String course) {
        k.c(course, "course");
        logEvent(firebaseAnalytics, "subscription_in_grace_period", z.b(o.a("course", course)));
    }

    public void logSubscriptionOnHold(String course) {
        k.c(course, "course");
        logEvent(firebaseAnalytics, "subscription_on_hold", z.b(o.a("course", course)));
    }

    public void logSubscriptionPaused(String course) {
        k.c(course, "course");
        logEvent(firebaseAnalytics, "subscription_paused", z.b(o.a("course", course)));
    }

}
