/*
 * Sends app events to Firebase Analytics. Each public log method builds a one-entry parameter map
 * with a fixed event name and passes it to the private logEvent. logEvent copies the map into a
 * Bundle and hands it to the injected FirebaseAnalytics instance. That instance is set once by the
 * constructor, which rejects null, and it is the only state the methods share.
 */
package com.pelnoza.akb48mail.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import javax.inject.Inject;

public final class FirebaseTracker implements AnalyticsTracker {
    private FirebaseAnalytics firebaseAnalytics;

    @Inject
    public FirebaseTracker(FirebaseAnalytics firebaseAnalytics) {
        Intrinsics.checkParameterIsNotNull(firebaseAnalytics, "firebaseAnalytics");
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Converts params to a Bundle by value type. String, Integer and Boolean entries are copied
     * with the matching put method, while an entry of any other type, or with a null value, is
     * silently left out. A null map yields an empty Bundle, so the event is still logged, just
     * without parameters.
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

        analytics.logEvent(eventName, bundle);
    }

    /**
     * Both inheritance methods log the same event name, "inheritance", and differ only in the
     * "type" parameter: "auto" or "manual".
     */
    public void logAutoInheritance() {
        logEvent(firebaseAnalytics, "inheritance", MapsKt.mapOf(TuplesKt.to("type", "auto")));
    }

    public void logManualInheritance() {
        logEvent(firebaseAnalytics, "inheritance", MapsKt.mapOf(TuplesKt.to("type", "manual")));
    }

    /**
     * The three subscription methods share one shape: the course string is checked for null first,
     * which throws an exception if it is null, and then becomes the "course" parameter of a fixed
     * event name.
     */
    public void logSubscriptionInGracePeriod(String course) {
        Intrinsics.checkParameterIsNotNull(course, "course");
        logEvent(firebaseAnalytics, "subscription_in_grace_period", MapsKt.mapOf(TuplesKt.to("course", course)));
    }

    public void logSubscriptionOnHold(String course) {
        Intrinsics.checkParameterIsNotNull(course, "course");
        logEvent(firebaseAnalytics, "subscription_on_hold", MapsKt.mapOf(TuplesKt.to("course", course)));
    }

    public void logSubscriptionPaused(String course) {
        Intrinsics.checkParameterIsNotNull(course, "course");
        logEvent(firebaseAnalytics, "subscription_paused", MapsKt.mapOf(TuplesKt.to("course", course)));
    }

}
