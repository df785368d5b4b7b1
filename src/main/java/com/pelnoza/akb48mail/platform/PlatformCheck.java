package com.pelnoza.akb48mail.platform;

import android.content.Context;

import com.pelnoza.akb48mail.ext.ContextExtKt;

/**
 * Tells whether the device's platform services can be used.
 */
public final class PlatformCheck {
    private PlatformCheck() {
    }

    public static boolean isAvailable(Context context) {
        return ContextExtKt.isGooglePlayServicesAvailable(context);
    }
}
