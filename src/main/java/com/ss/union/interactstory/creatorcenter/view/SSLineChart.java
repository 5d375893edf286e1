/*
 * Extends LineChart to draw up to three optional marker views at each highlighted point after the
 * normal drawing. The setters store the markers. c(canvas) walks the highlight array S, finds each
 * highlight's entry and screen position, and draws the circle marker at the point, the x marker
 * along the bottom edge, and then the y marker at the point.
 */
package com.ss.union.interactstory.creatorcenter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.d.d_2;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.k;

public class SSLineChart extends LineChart {
    /**
     * Any marker may stay null; c(canvas) skips null ones and returns early when all three are
     * null.
     */
    protected ChartXMarkerView xMarker;
    protected ChartYMarkerView yMarker;
    protected ChartCircleMarkerView circleMarker;

    public static ChangeQuickRedirect patchRedirect;

    public SSLineChart(Context context) {
        super(context);
    }

    public SSLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SSLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCircleMarker(ChartCircleMarkerView circleMarker) {
        this.circleMarker = circleMarker;
    }

    public void setXMarker(ChartXMarkerView xMarker) {
        this.xMarker = xMarker;
    }

    public void setYMarker(ChartYMarkerView yMarker) {
        this.yMarker = yMarker;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 3604).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // c(canvas) runs after super.onDraw, so the markers paint over the chart.
        c(canvas);
    }

    @Override
    public void c(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 3603).isSupported) {
            return;
        }
        // Nothing is drawn unless both D() and y() return true.
        if (!D() || !y())
            return;

        if (xMarker == null && yMarker == null && circleMarker == null) return;

        for (int i = 0; i < S.length; i++) {

            d_2 highlight = S[i];

            k data = (k) C;

            com.github.mikephil.charting.e.b.e set = data.a(highlight.f());
            Entry e = C.a(S[i]);

            int entryIndex = set.d(e);
            // An entry is skipped when it is null or when its index exceeds set.x() * R.b(); with
            // set.x() = 10 and R.b() = 1, indexes 0 to 10 pass and 11 is skipped.
            if (e == null || entryIndex > set.x() * R.b())
                continue;

            float[] pos = a(highlight);

            // Markers are drawn only when Q.b accepts pos[0] and pos[1]; the drawing order leaves
            // the y marker on top of the circle marker.
            if (Q.b(pos[0], pos[1])) {
                ChartCircleMarkerView circleMarker = this.circleMarker;
                if (circleMarker != null) {
                    circleMarker.a(canvas, pos[0], pos[1]);
                }
                ChartXMarkerView xMarker = this.xMarker;
                if (xMarker != null) {
                    xMarker.a(e, highlight);
                    // The y given is the chart height minus the marker's height, so on a 600 px
                    // chart a 40 px marker is drawn from y = 560.
                    xMarker.a(canvas, pos[0], getHeight() - this.xMarker.getHeight());
                }

                ChartYMarkerView yMarker = this.yMarker;
                if (yMarker != null) {
                    yMarker.a(e, highlight);
                    yMarker.a(canvas, pos[0], pos[1]);
                }
            }
        }
    }
}
