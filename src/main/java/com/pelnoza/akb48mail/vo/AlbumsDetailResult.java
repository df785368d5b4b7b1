/*
 * Carries one page of an album's detail as Gson reads it: the album, three date strings, a flag
 * telling whether another page follows, and the photo list. The dates stay raw strings, and
 * nothing here parses or orders them.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AlbumsDetailResult {
    @SerializedName("album")
    private Album album;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("last_date")
    private String lastDate;

    /**
     * This is a primitive field, so a response without has_next_page reads as false, which callers
     * cannot tell apart from an explicit last page.
     */
    @SerializedName("has_next_page")
    private boolean hasNextPage;

    /**
     * Starts as an empty ArrayList, so a response that leaves out all_photos still gives callers a
     * list to walk instead of null.
     */
    @SerializedName("all_photos")
    private List<AllPhotos> allPhotoResults = new ArrayList<>();

    public final Album getAlbum() {
        return album;
    }

    public final List<AllPhotos> getAllPhotoResults() {
        return allPhotoResults;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final boolean getHasNextPage() {
        return hasNextPage;
    }

    public final String getLastDate() {
        return lastDate;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final void setAlbum(Album album) {
        this.album = album;
    }

    public final void setAllPhotoResults(List<AllPhotos> list) {
        // Kotlin's Intrinsics check throws on null here, so this setter cannot put null into the
        // list field.
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        allPhotoResults = list;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public final void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
