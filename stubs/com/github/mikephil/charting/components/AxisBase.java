package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  an axis. */
public class AxisBase extends ComponentBase {
    boolean drawGridLines = true;
    int axisLineColor = Color.GRAY;
    Float min;
    Float max;
    int labelCount = 6;
    ValueFormatter valueFormatter;
    final List<LimitLine> limitLines = new ArrayList<>();

    /** Grid lines on or off. */
    public void a(boolean draw) {
        drawGridLines = draw;
    }

    /** Label text colour. */
    public void a(int color) {
        textColor = color;
    }

    /** Axis line colour. */
    public void d(int color) {
        axisLineColor = color;
    }

    /** Label text size in dp. */
    public void e(float size) {
        textSize = size;
    }

    /** Axis minimum. */
    public void a(float value) {
        min = value;
    }

    /** Axis maximum. */
    public void b(float value) {
        max = value;
    }

    /** Number of labels. */
    public void b(int count) {
        labelCount = count;
    }

    /** Axis maximum (0 when unset). */
    public float t() {
        return max == null ? 0f : max;
    }

    /** Axis minimum (0 when unset). */
    public float u() {
        return min == null ? 0f : min;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public String getValueFormatterLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf((int) value);
    }
}
