/*
 * Holds a member's gallery: the member, a photo count, and galleries that each pair a createdAt
 * string with a list of photos. photoCount is read straight from JSON. Nothing here ties it to the
 * sizes of the photo lists, so the two can differ. The lists stay null when their keys are absent.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MemberGallery {
    @SerializedName("galleries")
    private List<Gallery> galleries;

    @SerializedName("member")
    private Member member;

    /**
     * Reads as 0 when photo_count is missing, which callers cannot tell apart from a real zero.
     */
    @SerializedName("photo_count")
    private int photoCount;

    /**
     * A non-static inner class, so code can only create it through a MemberGallery instance.
     */
    public final class Gallery {
        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("photos")
        private List<Photo> photos;

        public Gallery() {
        }

        public final String getCreatedAt() {
            return this.createdAt;
        }

        public final List<Photo> getPhotos() {
            return this.photos;
        }

        public final void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public final void setPhotos(List<Photo> list) {
            this.photos = list;
        }
    }

    public final List<Gallery> getGalleries() {
        return this.galleries;
    }

    public final Member getMember() {
        return this.member;
    }

    public final int getPhotoCount() {
        return this.photoCount;
    }

    public final void setGalleries(List<Gallery> list) {
        this.galleries = list;
    }

    public final void setMember(Member member) {
        this.member = member;
    }

    public final void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }
}
