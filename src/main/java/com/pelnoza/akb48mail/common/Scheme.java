/*
 * Lists the scheme and path pairs the code recognises, with NONE for links that fit no other
 * entry. The static factory turns a scheme and path back into a constant.
 */
package com.pelnoza.akb48mail.common;

import kotlin.jvm.internal.Intrinsics;

public enum Scheme {
    MAILTO("mailto", null),
    PHOTO("akb48-mail", "photo"),
    SUBSCRIPTION_MANAGEMENT("akb-mail-app", "subscription"),
    NONE(null, null);

    public static final SchemeFinder factory = new SchemeFinder();

    private final String scheme;
    private final String path;

    Scheme(String scheme, String path) {
        this.scheme = scheme;
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    public final String getScheme() {
        return scheme;
    }

    public static final class SchemeFinder {

        private SchemeFinder() {
        }

        // Falls back to NONE when no entry matches both scheme and path.
        public final Scheme find(String scheme, String path) {
            // Both parts are compared null-safely. find("mailto", null) gives MAILTO, but
            // find("mailto", "x") matches no entry. find(null, null) matches NONE itself, because
            // NONE is declared with two nulls.
            for (Scheme it : values()) {
                if (Intrinsics.areEqual(it.getScheme(), scheme)
                        && Intrinsics.areEqual(it.getPath(), path)) {
                    return it;
                }
            }
            return NONE;
        }
    }
}
