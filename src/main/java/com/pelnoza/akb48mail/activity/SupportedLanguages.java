package com.pelnoza.akb48mail.activity;

import com.pelnoza.akb48mail.BuildConfig;

/**
 * The language tags the app offers, as listed in the build's LOCALIZED_LANG.
 */
public final class SupportedLanguages {
    public static final String[] languages = BuildConfig.LOCALIZED_LANG;

    private SupportedLanguages() {
    }
}
