/*
 * Listener that receives a new crop aspect ratio as a float.
 */
package com.ss.union.interactstory.ucrop.callback;

public interface CropBoundsChangeListener {
    void onCropAspectRatioChanged(float ratio);
}
