package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  a y axis. */
public class YAxis extends AxisBase {
}
