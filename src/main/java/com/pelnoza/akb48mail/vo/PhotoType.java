/*
 * Lists three photo contexts, each with a fixed integer id from 1 to 3.
 */
package com.pelnoza.akb48mail.vo;

public enum PhotoType {
    ALL_PHOTO(1),
    ALBUM(2),
    MAIL_DETAIL(3);

    private final int id;

    private PhotoType(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
