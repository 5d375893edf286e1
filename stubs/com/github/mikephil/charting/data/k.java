package com.github.mikephil.charting.data;

import com.github.mikephil.charting.e.b.e;

import java.util.List;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  data of line-like charts. */
public class k<T extends e> extends ChartData<T> {
    public k(List<T> dataSets) {
        super(dataSets);
    }
}
