/*
 * Callbacks for loading a bitmap: before the load, on success with the bitmap, its EXIF info and
 * input and output paths, or on failure with the exception.
 */
package com.ss.union.interactstory.ucrop.callback;

import android.graphics.Bitmap;

import com.ss.union.interactstory.ucrop.model.ExifInfo;

public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap, ExifInfo exifInfo, String inputPath, String outputPath);

    void onFailure(Exception exception);

    void onPreLoad();
}
