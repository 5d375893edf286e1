/*
 * Callbacks for a bitmap crop: on start, on success with the output Uri and the crop rectangle, or
 * on failure.
 */
package com.ss.union.interactstory.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    /**
     * The crop area is given as its left and top offsets plus its width and height, not as right
     * and bottom edges.
     */
    void onBitmapCropped(Uri uri, int left, int top, int width, int height);

    void onCropFailure(Throwable throwable);

    void onCropStart();
}
