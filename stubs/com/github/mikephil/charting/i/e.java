package com.github.mikephil.charting.i;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  a point (x in a, y in b). */
public class e {
    public float a;
    public float b;

    public e(float x, float y) {
        a = x;
        b = y;
    }
}
