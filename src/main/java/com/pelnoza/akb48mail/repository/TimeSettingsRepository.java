package com.pelnoza.akb48mail.repository;

import com.pelnoza.akb48mail.util.PreferenceUtil;

/**
 * Repository that handles Time Settings instances.
 */
public final class TimeSettingsRepository {

    static {
        // Runs once, when the class is initialized; the created instance is not kept.
        new Companion();
    }

    public final boolean isFirstOptionEnabled() {
        return PreferenceUtil.Companion.isFirstTimeOptionEnabled();
    }

    public final boolean isSecondOptionEnabled() {
        return PreferenceUtil.Companion.isSecondTimeOptionEnabled();
    }

    public final boolean isThirdOptionEnabled() {
        return PreferenceUtil.Companion.isThirdTimeOptionEnabled();
    }

    public final String getFirstTime() {
        return PreferenceUtil.Companion.getFirstTime();
    }

    public final String getSecondTime() {
        return PreferenceUtil.Companion.getSecondTime();
    }

    /**
     * Zero-pads both parts, e.g. hour 7 and minute 5 give "07:05". Values are not range-checked,
     * so 25 and 70 give "25:70". Returns the same string that was stored.
     */
    public final String saveFirstTime(int hour, int minute) {

        String time;
        time = String.format("%02d:%02d", hour, minute);

        PreferenceUtil.Companion.setFirstTime(time);

        return time;
    }

    /**
     * Same format and return rule as saveFirstTime, written to the second time slot.
     */
    public final String saveSecondTime(int hour, int minute) {

        String time;
        time = String.format("%02d:%02d", hour, minute);

        PreferenceUtil.Companion.setSecondTime(time);

        return time;
    }

    public final void setFirstOptionEnabled(boolean value) {
        PreferenceUtil.Companion.setFirstTimeOptionEnabled(value);
    }

    public final void setSecondOptionEnabled(boolean value) {
        PreferenceUtil.Companion.setSecondTimeOptionEnabled(value);
    }

    public final void setThirdOptionEnabled(boolean value) {
        PreferenceUtil.Companion.setThirdTimeOptionEnabled(value);
    }

    /**
     * Companion of this repository.
     */
    public static final class Companion {

        /**
         * Private, so instances can only be created from within this file.
         */
        private Companion() {
            // Do nothing.
        }
    }
}
