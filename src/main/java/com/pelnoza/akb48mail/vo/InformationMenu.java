/*
 * Holds the entries of an information menu. The JSON key menu_informations maps to the
 * informationMenu field, and each entry carries an id, an HTML content string and a detail URL.
 * The list is null when the key is missing.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class InformationMenu {
    @SerializedName("menu_informations")
    private List<MenuInformations> informationMenu;

    /**
     * A non-static inner class, so code outside Gson can only create it through an InformationMenu
     * instance.
     */
    public final class MenuInformations {
        @SerializedName("id")
        private int id;

        /**
         * Kept as a raw string holding HTML; nothing here parses or renders it.
         */
        @SerializedName("content_html")
        private String contentHtml;

        @SerializedName("detail_url")
        private String detailUrl;

        public final String getContentHtml() {
            return contentHtml;
        }

        public final String getDetailUrl() {
            return detailUrl;
        }

        public final int getId() {
            return id;
        }

        public final void setContentHtml(String contentHtml) {
            this.contentHtml = contentHtml;
        }

        public final void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public final void setId(int id) {
            this.id = id;
        }
    }

    public final List<MenuInformations> getInformationMenu() {
        return informationMenu;
    }

    public final void setInformationMenu(List<MenuInformations> list) {
        informationMenu = list;
    }
}
