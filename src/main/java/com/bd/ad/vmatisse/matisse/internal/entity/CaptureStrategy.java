package com.bd.ad.vmatisse.matisse.internal.entity;

/**
 * Where a captured photo is stored: the FileProvider authority and the directory under it.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
