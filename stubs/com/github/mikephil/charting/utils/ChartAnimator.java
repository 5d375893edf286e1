package com.github.mikephil.charting.utils;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  the animation phase (no animation: always full). */
public class ChartAnimator {
    /** Phase on the x axis. */
    public float b() {
        return 1f;
    }
}
