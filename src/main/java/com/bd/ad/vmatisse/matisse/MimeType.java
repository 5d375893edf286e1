/*
 * Lists the pickable media types by MediaStore mime string. isImage tests the image prefix, which
 * AlbumCollection uses to keep only image types in its query, and ofAll returns a new EnumSet of
 * every constant.
 */
package com.bd.ad.vmatisse.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Media types the picker can show, by MediaStore mime type.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MP4("video/mp4");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    public boolean isImage() {
        return mimeTypeName.startsWith("image");
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }
}
