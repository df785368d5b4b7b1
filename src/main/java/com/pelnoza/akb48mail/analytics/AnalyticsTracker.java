/*
 * Marker type with no methods, implemented by analytics trackers such as FirebaseTracker.
 */
package com.pelnoza.akb48mail.analytics;

public interface AnalyticsTracker {
}
