/*
 * Tags album items by role; getValue gives the integer used as the RecyclerView view type.
 */
package com.pelnoza.akb48mail.adapter.album;

public enum AlbumItemType {

    TYPE_HEADER(1),
    TYPE_CONTENT(2),
    TYPE_SEPARATOR(3);

    private final int value;

    AlbumItemType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
