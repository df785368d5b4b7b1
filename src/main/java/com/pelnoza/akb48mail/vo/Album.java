/*
 * Holds one album record as Gson maps it from JSON, with each field bound to a snake_case key by
 * its SerializedName annotation. The getters and setters only read and write those fields and
 * check nothing, so a key missing from the JSON leaves its field null, or zero for id.
 */
package com.pelnoza.akb48mail.vo;

import com.google.gson.annotations.SerializedName;

public final class Album {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("thumbnail_image_url")
    private String thumbnailImageUrl;

    public final int getId() {
        return id;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getName() {
        return name;
    }

    public final String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public final String getType() {
        return type;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
