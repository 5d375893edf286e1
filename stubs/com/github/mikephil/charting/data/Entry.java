package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  an x/y point. */
public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** y value. */
    public float b() {
        return y;
    }

    /** x value. */
    public float i() {
        return x;
    }
}
