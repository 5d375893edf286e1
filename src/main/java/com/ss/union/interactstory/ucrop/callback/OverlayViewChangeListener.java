/*
 * Listener that receives an updated crop rectangle as a RectF.
 */
package com.ss.union.interactstory.ucrop.callback;

import android.graphics.RectF;

public interface OverlayViewChangeListener {
    void onCropRectUpdated(RectF rectF);
}
