package com.bd.ad.vmatisse.matisse.spec;

/**
 * Grid thumbnail sizing: the decode size in px, the largest file decoded as is, and the scale
 * applied to larger ones.
 */
public class ThumbnailSpec {

    public final int width;
    public final int height;
    public final int maxFileSize;
    public final float scale;

    public ThumbnailSpec(int width, int height, int maxFileSize, float scale) {
        this.width = width;
        this.height = height;
        this.maxFileSize = maxFileSize;
        this.scale = scale;
    }
}
