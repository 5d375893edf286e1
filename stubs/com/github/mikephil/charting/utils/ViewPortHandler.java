package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  the drawing area. */
public class ViewPortHandler {
    public final RectF content = new RectF();

    /** Whether a point lies in the drawing area. */
    public boolean b(float x, float y) {
        return x >= content.left - 1 && x <= content.right + 1 && y >= content.top - 1 && y <= content.bottom + 1;
    }
}
