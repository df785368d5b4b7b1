/*
 * Holds notification, vibration and silent-mode settings in preferences, storing silent-mode start
 * and end times as two-digit hour:minute strings through static PreferenceUtil calls. Each getter
 * reads one key and each setter writes that same key.
 */
package com.pelnoza.akb48mail.repository;

import com.pelnoza.akb48mail.util.PreferenceUtil;

/**
 * Repository that handles Time Settings instances.
 */
public final class TimeSettingsRepository {

    static {
        new Companion();
    }

    public final boolean isNotificationEnabled() {
        return PreferenceUtil.getBoolean(PreferenceUtil.Key.NOTIFY);
    }

    public final boolean isVibrationEnabled() {
        return PreferenceUtil.getBoolean(PreferenceUtil.Key.VIBRATE);
    }

    public final boolean isSilentModeEnabled() {
        return PreferenceUtil.getBoolean(PreferenceUtil.Key.SILENT_MODE);
    }

    public final String getSilentModeStartTime() {
        // Passes null as the fallback for this key, unlike the one-argument getString reads in
        // UserRepository.
        return PreferenceUtil.getString(PreferenceUtil.Key.SLEEP_START_TIME, null);
    }

    public final String getSilentModeEndTime() {
        return PreferenceUtil.getString(PreferenceUtil.Key.SLEEP_END_TIME, null);
    }

    public final String saveSilentModeStartTime(int hour, int minute) {

        String time;
        // %02d pads each part to two digits, so hour 7 and minute 5 give 07:05; values of 100 or
        // more print all their digits and are not checked against clock ranges.
        time = String.format("%02d:%02d", hour, minute);

        PreferenceUtil.putString(PreferenceUtil.Key.SLEEP_START_TIME, time);

        // Returns the same formatted string it stored, so the caller can show it without reading
        // it back.
        return time;
    }

    /**
     * Same format and return rule as saveSilentModeStartTime, written to the end time.
     */
    public final String saveSilentModeEndTime(int hour, int minute) {

        String time;
        time = String.format("%02d:%02d", hour, minute);

        PreferenceUtil.putString(PreferenceUtil.Key.SLEEP_END_TIME, time);

        return time;
    }

    public final void setNotificationEnabled(boolean value) {
        PreferenceUtil.putBoolean(PreferenceUtil.Key.NOTIFY, value);
    }

    public final void setVibrationEnabled(boolean value) {
        PreferenceUtil.putBoolean(PreferenceUtil.Key.VIBRATE, value);
    }

    public final void setSilentModeEnabled(boolean value) {
        PreferenceUtil.putBoolean(PreferenceUtil.Key.SILENT_MODE, value);
    }

    /**
     * Companion of this repository.
     */
    public static final class Companion {

        private Companion() {
            // Do nothing.
        }
    }
}
