package com.pelnoza.akb48mail.repository;

import com.pelnoza.akb48mail.util.PreferenceUtil;

/**
 * Repository that handles Settings instances.
 */
public final class SettingsRepository {

    public final void clearPreferences() {
        PreferenceUtil.clear();
    }

    public final boolean isFlagSet() {
        return PreferenceUtil.Companion.isFlagSet();
    }

    /**
     * Reads the stored inverted flag and negates it, so this returns what setFlagInverted was last
     * given.
     */
    public final boolean isFlagUnset() {
        return !PreferenceUtil.Companion.isInvertedFlagSet();
    }

    public final void setFlag(boolean value) {
        PreferenceUtil.Companion.setFlag(value);
    }

    /**
     * Stores the negation: setFlagInverted(true) writes false, and isFlagUnset then returns true.
     */
    public final void setFlagInverted(boolean value) {
        PreferenceUtil.Companion.setInvertedFlag(!value);
    }

    public final void setValue(String value) {
        PreferenceUtil.Companion.setValue(value);
    }
}
