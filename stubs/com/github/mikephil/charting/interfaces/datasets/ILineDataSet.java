package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  a line data set. */
public interface ILineDataSet extends com.github.mikephil.charting.e.b.e {
}
