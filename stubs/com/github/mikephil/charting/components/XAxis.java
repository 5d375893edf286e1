package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  the x axis. */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
