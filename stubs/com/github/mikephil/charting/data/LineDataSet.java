package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  a line's entries and look. */
public class LineDataSet implements ILineDataSet {
    List<Entry> entries;
    final String label;
    boolean drawValues = true;
    int color = Color.BLUE;
    int circleColor = Color.BLUE;
    float lineWidth = 1f;
    float circleRadius = 4f;
    boolean drawCircles = true;
    boolean highlightEnabled = true;
    boolean drawFilled;
    int fillColor = Color.LTGRAY;
    Drawable fillDrawable;
    IFillFormatter fillFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    /** Replaces the entries. */
    public void a(List<Entry> entries) {
        this.entries = entries == null ? new ArrayList<>() : entries;
    }

    /** Whether values are written at the points. */
    public void b(boolean draw) {
        drawValues = draw;
    }

    /** Line colour. */
    public void c(int color) {
        this.color = color;
    }

    /** Circle colour. */
    public void g(int color) {
        circleColor = color;
    }

    /** Line width in dp. */
    public void c(float width) {
        lineWidth = width;
    }

    /** Circle radius in dp. */
    public void b(float radius) {
        circleRadius = radius;
    }

    /** Whether points get circles. */
    public void c(boolean draw) {
        drawCircles = draw;
    }

    /** Whether the set can be highlighted. */
    public void a(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** Dashed highlight line (line length, space length, phase). */
    public void a(float lineLength, float spaceLength, float phase) {
    }

    /** Whether the area under the line is filled. */
    public void d(boolean filled) {
        drawFilled = filled;
    }

    /** Fill colour. */
    public void h(int color) {
        fillColor = color;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public int d(Entry entry) {
        return entries.indexOf(entry);
    }

    @Override
    public int x() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
