package com.ss.android.videoshop.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  clips a view's canvas to a rounded rectangle (clipCanvas saves; the caller restores). */
public class LayerContract {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public void setRadius(float radius) {
        this.radius = radius;
        rebuild();
    }

    public void updateSize(int width, int height) {
        rect.set(0, 0, width, height);
        rebuild();
    }

    public void clipCanvas(Canvas canvas) {
        canvas.save();
        if (radius > 0 && !rect.isEmpty()) {
            canvas.clipPath(path);
        }
    }

    private void rebuild() {
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }
}
