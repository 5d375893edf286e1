package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.d_2;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.i.e;

/** Stand-in for MPAndroidChart (not served), shortened member names as the app calls them:  a view drawn at a highlighted point. */
public class MarkerView extends RelativeLayout {
    private LineChart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setChartView(LineChart chart) {
        this.chart = chart;
    }

    public LineChart getChartView() {
        return chart;
    }

    public e getOffset() {
        return new e(0f, 0f);
    }

    /** Offset to draw at a point, kept inside the chart. */
    public e a(float posX, float posY) {
        e offset = getOffset();
        e result = new e(offset.a, offset.b);
        if (chart != null) {
            if (posX + result.a < 0) {
                result.a = -posX;
            } else if (posX + getWidth() + result.a > chart.getWidth()) {
                result.a = chart.getWidth() - posX - getWidth();
            }
            if (posY + result.b < 0) {
                result.b = -posY;
            } else if (posY + getHeight() + result.b > chart.getHeight()) {
                result.b = chart.getHeight() - posY - getHeight();
            }
        }
        return result;
    }

    /** Refreshes the content for an entry: measures and lays the view out again. */
    public void a(Entry entry, d_2 highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker at a point. */
    public void a(Canvas canvas, float posX, float posY) {
        e offset = a(posX, posY);
        int save = canvas.save();
        canvas.translate(posX + offset.a, posY + offset.b);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
