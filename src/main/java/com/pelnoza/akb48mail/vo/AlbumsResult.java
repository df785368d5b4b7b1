/*
 * Splits an albums response into two lists, my_albums and member_albums. Their element classes
 * have the same shape: an Album plus an image count. Both lists start as Kotlin's emptyList, and
 * each album field starts as a new Album. A caller therefore gets no null from these getters
 * unless the JSON itself sends null. The setters throw on null.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlbumsResult {
    @SerializedName("my_albums")
    private List<MyAlbums> myAlbums = CollectionsKt.emptyList();

    @SerializedName("member_albums")
    private List<MemberAlbums> memberAlbums = CollectionsKt.emptyList();

    public final List<MemberAlbums> getMemberAlbums() {
        return memberAlbums;
    }

    public final List<MyAlbums> getMyAlbums() {
        return myAlbums;
    }

    public final void setMemberAlbums(List<MemberAlbums> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        memberAlbums = list;
    }

    public final void setMyAlbums(List<MyAlbums> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        myAlbums = list;
    }

    /**
     * Each entry's album starts as a blank Album, whose fields are null or zero until JSON or
     * setAlbum replaces it.
     */
    public static final class MemberAlbums {
        @SerializedName("album")
        private Album album = new Album();

        @SerializedName("image_count")
        private int imageCount;

        public final Album getAlbum() {
            return album;
        }

        public final int getImageCount() {
            return imageCount;
        }

        public final void setAlbum(Album album) {
            // Throws on null, so the album getter keeps returning an object after any setter call.
            Intrinsics.checkParameterIsNotNull(album, "<set-?>");
            this.album = album;
        }

        public final void setImageCount(int imageCount) {
            this.imageCount = imageCount;
        }
    }

    /**
     * Has the same fields and null rules as MemberAlbums but is a separate type, so the two lists
     * cannot be mixed without conversion.
     */
    public static final class MyAlbums {
        @SerializedName("album")
        private Album album = new Album();

        @SerializedName("image_count")
        private int imageCount;

        public final Album getAlbum() {
            return album;
        }

        public final int getImageCount() {
            return imageCount;
        }

        public final void setAlbum(Album album) {
            Intrinsics.checkParameterIsNotNull(album, "<set-?>");
            this.album = album;
        }

        public final void setImageCount(int imageCount) {
            this.imageCount = imageCount;
        }
    }
}
