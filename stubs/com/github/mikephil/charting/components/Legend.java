package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  the chart legend. */
public class Legend extends ComponentBase {
}
