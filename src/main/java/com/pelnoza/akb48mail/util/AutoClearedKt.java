/*
 * Creates an AutoClearedValue bound to the given fragment, with the value type inferred at the
 * call site.
 */
package com.pelnoza.akb48mail.util;

import androidx.fragment.app.Fragment;

public final class AutoClearedKt {
    public static final <T> AutoClearedValue<T> autoCleared(Fragment fragment) {
        return new AutoClearedValue<>(fragment);
    }
}
