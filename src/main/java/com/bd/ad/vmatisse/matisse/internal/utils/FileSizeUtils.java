/*
 * Converts a byte count to megabytes by dividing by 1024 twice, e.g. 3145728 bytes gives 3.0.
 */
package com.bd.ad.vmatisse.matisse.internal.utils;

/**
 * File sizes in MB.
 */
public final class FileSizeUtils {

    private FileSizeUtils() {
    }

    public static float getSize(long sizeInBytes) {
        return sizeInBytes / 1024f / 1024f;
    }
}
