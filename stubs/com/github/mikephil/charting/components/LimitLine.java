package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  a horizontal line at a value. */
public class LimitLine {
    public enum LimitLabelPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    final float limit;
    float lineWidth = 2f;
    int lineColor = Color.RED;
    float[] dash;
    LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() {
        return limit;
    }

    /** Line width in dp. */
    public void a(float width) {
        lineWidth = width;
    }

    /** Line colour. */
    public void a(int color) {
        lineColor = color;
    }

    /** Dashed line (line length, space length, phase). */
    public void a(float lineLength, float spaceLength, float phase) {
        dash = new float[]{lineLength, spaceLength, phase};
    }

    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getLineColor() {
        return lineColor;
    }

    public float[] getDash() {
        return dash;
    }
}
