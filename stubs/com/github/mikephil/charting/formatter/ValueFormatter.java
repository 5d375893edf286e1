package com.github.mikephil.charting.formatter;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  axis label text for a value. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
