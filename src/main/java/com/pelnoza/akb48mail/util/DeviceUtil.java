/*
 * Gathers static device and build queries: the HTTP user agent, product and OS release names, SDK
 * level checks, the supported-language count and a fixed vibration pattern. Instance methods are
 * reached through the Instance singleton.
 */
package com.pelnoza.akb48mail.util;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import com.pelnoza.akb48mail.activity.SupportedLanguages;

public final class DeviceUtil {
    public static final DeviceUtil Instance = new DeviceUtil();
    /**
     * Durations in milliseconds in the Android vibration form: a starting delay, then alternating
     * on and off times. Here that is no delay, then buzzes of 400, 100 and 100 separated by 100 ms
     * gaps.
     */
    private static final long[] vibrationPattern;

    static {
        long[] pattern = {0L, 400L, 100L, 100L, 100L, 100L};
        vibrationPattern = pattern;
    }

    private DeviceUtil() {
    }

    // Strips a trailing "." segment ending in a lowercase letter from the version name.
    public static final String trimVersionSuffix() {
        return new kotlin.text.Regex("\\.[^.]+[a-z]$").replace("1.5.1", "");
    }

    public final String getUserAgent() {
        // The http.agent system property can be absent, in which case "unknown" is returned.
        String property = System.getProperty("http.agent");
        return property != null ? property : "unknown";
    }

    public static String getProductName() {
        String product = Build.PRODUCT;
        return product;
    }

    public static String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        return release;
    }

    /**
     * True only when exactly one language is supported.
     */
    public final boolean isSingleItemList() {
        return SupportedLanguages.languages.length == 1;
    }

    public final long[] getVibrationPattern() {
        return vibrationPattern;
    }

    /**
     * Compares against the running device's API level, so isSdkAtLeast(24) is true on API 24 and
     * above.
     */
    public final boolean isSdkAtLeast(int i) {
        return Build.VERSION.SDK_INT >= i;
    }

    public final boolean isIzoneBuild() {
        return Intrinsics.areEqual("akb", "izone");
    }
}
