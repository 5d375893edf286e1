package com.github.mikephil.charting.utils;

import android.os.Build;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  helpers. */
public class Utils {
    /** Android SDK level. */
    public static int d() {
        return Build.VERSION.SDK_INT;
    }
}
