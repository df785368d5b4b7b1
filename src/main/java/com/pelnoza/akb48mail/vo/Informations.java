/*
 * Holds a list of information items, each with an id, an open time, a subject, content, a detail
 * URL and a display interval. All values stay as the JSON gave them; openTime is an unparsed
 * string. A named constant gives the interval value -1 its own name so callers can test for it.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class Informations {
    /**
     * Has no members of its own beyond its constructors and is only instantiated here.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Nothing in this class compares against this value, so any check for -1 has to be made by the
     * caller.
     */
    public static final int INFINITE_DISPLAY_INTERVAL = -1;

    @SerializedName("informations")
    private List<Information> informations;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final class Information {
        @SerializedName("id")
        private int id;

        /**
         * Kept as the raw JSON string; no date parsing happens here.
         */
        @SerializedName("open_time")
        private String openTime;

        @SerializedName("subject")
        private String subject;

        @SerializedName("content")
        private String content;

        @SerializedName("detail_url")
        private String detailUrl;

        /**
         * A primitive field, so an item without display_interval reads as 0, not as
         * INFINITE_DISPLAY_INTERVAL (-1).
         */
        @SerializedName("display_interval")
        private int displayInterval;

        /**
         * A non-static inner class, so this constructor needs an enclosing Informations instance
         * when called from code.
         */
        public Information() {
        }

        public final String getContent() {
            return this.content;
        }

        public final String getDetailUrl() {
            return this.detailUrl;
        }

        public final int getDisplayInterval() {
            return this.displayInterval;
        }

        public final int getId() {
            return this.id;
        }

        public final String getOpenTime() {
            return this.openTime;
        }

        public final String getSubject() {
            return this.subject;
        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public final void setDisplayInterval(int displayInterval) {
            this.displayInterval = displayInterval;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public final void setSubject(String subject) {
            this.subject = subject;
        }
    }

    public final List<Information> getInformations() {
        return this.informations;
    }

    public final void setInformations(List<Information> list) {
        this.informations = list;
    }
}
