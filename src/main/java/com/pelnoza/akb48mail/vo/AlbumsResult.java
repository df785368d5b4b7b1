package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import f.t.j;
import f.y.d.k;

import java.util.List;

/**
 * Both lists share one entry shape, an album plus its image count. They differ only by which key
 * they arrive under.
 */
public final class AlbumsResult {
    @SerializedName("my_albums")
    private List<MyAlbums> myAlbums = j.d();

    @SerializedName("member_albums")
    private List<MemberAlbums> memberAlbums = j.d();

    public final List<MemberAlbums> getMemberAlbums() {
        return memberAlbums;
    }

    public final List<MyAlbums> getMyAlbums() {
        return myAlbums;
    }

    public final void setMemberAlbums(List<MemberAlbums> list) {
        k.c(list, "<set-?>");
        memberAlbums = list;
    }

    public final void setMyAlbums(List<MyAlbums> list) {
        k.c(list, "<set-?>");
        myAlbums = list;
    }

    /**
     * A static nested class, so Gson can build it without an enclosing AlbumsResult.
     */
    public static final class MemberAlbums {
        @SerializedName("album")
        private Album album = new Album();

        /**
         * Taken from the server as sent. It is not derived from any photo list here.
         */
        @SerializedName("image_count")
        private int imageCount;

        public final Album getAlbum() {
            return album;
        }

        public final int getImageCount() {
            return imageCount;
        }

        public final void setAlbum(Album album) {
            k.c(album, "<set-?>");
            this.album = album;
        }

        public final void setImageCount(int imageCount) {
            this.imageCount = imageCount;
        }
    }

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
            k.c(album, "<set-?>");
            this.album = album;
        }

        public final void setImageCount(int imageCount) {
            this.imageCount = imageCount;
        }
    }
}
