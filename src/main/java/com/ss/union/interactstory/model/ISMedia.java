/*
 * Abstract base for a media item whose height, width, uploader, status and description Gson fills
 * from JSON keys of the same names. Each subclass reports its kind through getType.
 */
package com.ss.union.interactstory.model;

import com.google.gson.annotations.SerializedName;

public abstract class ISMedia {
    public static final int MEDIA_IMG = 1;
    public static final int MEDIA_VIDEO = 2;

    @SerializedName("height")
    public int height;
    @SerializedName("uploader")
    public String uploader;
    @SerializedName("status")
    public String status;
    @SerializedName("width")
    public int width;
    @SerializedName("description")
    public String description;


    /**
     * Returns the media kind; the constants above define MEDIA_IMG as 1 and MEDIA_VIDEO as 2.
     */
    public abstract int getType();

    public String getDescription() {
        return description;
    }

    public int getHeight() {
        return height;
    }

    public String getStatus() {
        return status;
    }

    public String getUploader() {
        return uploader;
    }

    public int getWidth() {
        return width;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUploader(String uploader) {
        this.uploader = uploader;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
