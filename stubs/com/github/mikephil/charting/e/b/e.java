package com.github.mikephil.charting.e.b;

import com.github.mikephil.charting.data.Entry;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  a data set. */
public interface e {
    /** Index of the entry in the set, -1 if absent. */
    int d(Entry entry);

    /** Number of entries. */
    int x();

    Entry getEntryForIndex(int index);
}
