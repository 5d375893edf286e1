package com.github.mikephil.charting.d;

import com.github.mikephil.charting.highlight.Highlight;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  the highlight under its shortened name. */
public class d_2 extends Highlight {
    public d_2(float x, float y, int dataSetIndex) {
        super(x, y, dataSetIndex);
    }
}
