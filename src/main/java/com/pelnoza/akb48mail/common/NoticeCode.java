/*
 * Pairs each notice constant with its fixed code string. Nothing here maps a code string back to
 * its constant.
 */
package com.pelnoza.akb48mail.common;

public enum NoticeCode {
    MAINTENANCE("#B-1000-0000"),
    FORCE_UPDATE("#B-2000-0000"),
    AUTHENTICATION_ERROR("#B-0001-0000"),
    RECEIPT_NOT_FOUND_ERROR("#B-0002-0001"),
    TERMS_VERSION_FIRST_START("#B-3000-0000"),
    TERMS_VERSION_UPDATE("#B-3000-0001");

    private final String code;

    NoticeCode(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
