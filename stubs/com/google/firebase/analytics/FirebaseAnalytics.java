// Stands in for com.google.firebase.analytics.FirebaseAnalytics of Firebase Analytics (no registry here serves
// it): nothing leaves the process; the latest events and the user properties are kept in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static final int KEPT_EVENTS = 100;
    private static FirebaseAnalytics instance;

    private final LinkedList<Pair<String, Bundle>> events = new LinkedList<>();
    private final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.addLast(Pair.create(name, params == null ? null : new Bundle(params)));
        if (events.size() > KEPT_EVENTS) {
            events.removeFirst();
        }
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    /** For a test's own checks: nothing in the app calls these. */
    public static final class Testing {
        private Testing() {
        }

        /** The latest logged events (name, params), oldest first. */
        public static List<Pair<String, Bundle>> events(Context context) {
            FirebaseAnalytics analytics = getInstance(context);
            synchronized (analytics) {
                return new ArrayList<>(analytics.events);
            }
        }

        public static Map<String, String> userProperties(Context context) {
            FirebaseAnalytics analytics = getInstance(context);
            synchronized (analytics) {
                return new HashMap<>(analytics.userProperties);
            }
        }
    }
}
