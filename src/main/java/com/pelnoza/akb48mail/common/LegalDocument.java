/*
 * Gives each legal document a fixed string code and turns a code back into its constant through
 * the static factory finder, which throws on codes it does not know.
 */
package com.pelnoza.akb48mail.common;

import kotlin.jvm.internal.Intrinsics;

import java.security.InvalidParameterException;

public enum LegalDocument {
    SPECIFIED_COMMERCIAL_TRANSACTION_ACT("specified_commercial_transaction_act"),
    SUBSCRIPTION_MANAGEMENT("subscription_management"),
    TERMS_OF_SERVICE("terms_of_service"),
    PRIVACY_POLICY("privacy_policy");

    public static final ValueFinder factory = new ValueFinder();

    private final String code;

    LegalDocument(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

    public static final class ValueFinder {

        private ValueFinder() {
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code equals
         * value. A null or unmatched value such as "faq" throws InvalidParameterException instead
         * of returning null.
         */
        public final LegalDocument find(String value) {
            LegalDocument found = null;
            for (LegalDocument document : values()) {
                if (Intrinsics.areEqual(document.getCode(), value)) {
                    found = document;
                    break;
                }
            }
            if (found == null) {
                throw new InvalidParameterException();
            }
            return found;
        }
    }
}
