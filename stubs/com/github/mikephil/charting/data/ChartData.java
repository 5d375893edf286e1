package com.github.mikephil.charting.data;

import com.github.mikephil.charting.d.d_2;
import com.github.mikephil.charting.e.b.e;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  the data sets of a chart. */
public class ChartData<T extends e> {
    protected final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    /** Number of data sets. */
    public int d() {
        return dataSets.size();
    }

    /** Data set at an index. */
    public T a(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    /** Entry a highlight points at. */
    public Entry a(d_2 highlight) {
        T set = a(highlight.f());
        if (set == null) {
            return null;
        }
        for (int i = 0; i < set.x(); i++) {
            Entry entry = set.getEntryForIndex(i);
            if (entry.i() == highlight.getX()) {
                return entry;
            }
        }
        return null;
    }

    /** Data changed: nothing is cached, so nothing to recompute. */
    public void b() {
    }

    public List<T> getDataSets() {
        return dataSets;
    }
}
