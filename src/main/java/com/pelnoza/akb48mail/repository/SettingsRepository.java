/*
 * Reads and writes purchase-related preference keys through static PreferenceUtil calls; it keeps
 * no state and has no injected dependencies.
 */
package com.pelnoza.akb48mail.repository;

import com.pelnoza.akb48mail.util.PreferenceUtil;

/**
 * Repository that handles Settings instances.
 */
public final class SettingsRepository {

    public final void clearPreferences() {
        PreferenceUtil.clearPurchaseState();
    }

    public final boolean isFlagSet() {
        return PreferenceUtil.getBoolean(PreferenceUtil.Key.PURCHASE_RESTORED);
    }

    public final boolean isFlagUnset() {
        // Negates PURCHASE_PENDING, pairing with setFlagInverted, which stores the negation:
        // setFlagInverted(true) stores false, and isFlagUnset then returns true.
        return !PreferenceUtil.getBoolean(PreferenceUtil.Key.PURCHASE_PENDING);
    }

    public final void setFlag(boolean value) {
        PreferenceUtil.putBoolean(PreferenceUtil.Key.PURCHASE_RESTORED, value);
    }

    public final void setFlagInverted(boolean value) {
        PreferenceUtil.putBoolean(PreferenceUtil.Key.PURCHASE_PENDING, !value);
    }

    public final void setValue(String value) {
        PreferenceUtil.putString(PreferenceUtil.Key.PURCHASE_TOKEN, value);
    }
}
