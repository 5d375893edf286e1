package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.d.d_2;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's LineChart (not served): draws its data sets as lines over the
 * axes' range, with limit lines and x labels; a tap highlights the nearest entry.
 */
public class LineChart extends View {
    /** Highlighted points. */
    protected d_2[] S;
    /** The data. */
    protected ChartData C;
    /** Animation phase. */
    protected ChartAnimator R = new ChartAnimator();
    /** Drawing area. */
    protected ViewPortHandler Q = new ViewPortHandler();

    /**
     * Description, legend and the right axis exist only for their setters, since onDraw never
     * draws them; the library draws each one that is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnChartValueSelectedListener selectedListener;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.BLACK;
    private float minOffset = 15f;
    private final float[] extraOffsets = new float[4];

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return (LineData) C;
    }

    public void setData(LineData data) {
        C = data;
        S = null;
        invalidate();
    }

    /**
     * These two are empty in this stub, so touch never drags or zooms the chart, while in the
     * library they turn dragging and pinch scaling on.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setMinOffset(float offset) {
        minOffset = offset;
    }

    /** Extra offsets (left, top, right, bottom) in dp. */
    public void b(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    /** Clears the data. */
    public void w() {
        C = null;
        S = null;
        invalidate();
    }

    /** Data changed. */
    public void h() {
        invalidate();
    }

    /** Whether markers are drawn. */
    public boolean D() {
        return true;
    }

    /** Whether something is highlighted. */
    public boolean y() {
        return S != null && S.length > 0 && S[0] != null;
    }

    /** Screen position of a highlight. */
    public float[] a(d_2 highlight) {
        return new float[]{toX(highlight.getX()), toY(highlight.getY())};
    }

    /** Draws the markers; this chart has none of its own. */
    public void c(Canvas canvas) {
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float minX() {
        if (xAxis.u() != 0f || xAxis.t() != 0f) {
            return xAxis.u();
        }
        float m = Float.MAX_VALUE;
        for (Object o : C.getDataSets()) {
            ILineDataSet set = (ILineDataSet) o;
            for (int i = 0; i < set.x(); i++) {
                m = Math.min(m, set.getEntryForIndex(i).i());
            }
        }
        return m == Float.MAX_VALUE ? 0f : m;
    }

    private float maxX() {
        if (xAxis.t() != 0f) {
            return xAxis.t();
        }
        float m = -Float.MAX_VALUE;
        for (Object o : C.getDataSets()) {
            ILineDataSet set = (ILineDataSet) o;
            for (int i = 0; i < set.x(); i++) {
                m = Math.max(m, set.getEntryForIndex(i).i());
            }
        }
        return m == -Float.MAX_VALUE ? 1f : m;
    }

    private float maxY() {
        if (axisLeft.t() != 0f) {
            return axisLeft.t();
        }
        float m = 1f;
        for (Object o : C.getDataSets()) {
            ILineDataSet set = (ILineDataSet) o;
            for (int i = 0; i < set.x(); i++) {
                m = Math.max(m, set.getEntryForIndex(i).b());
            }
        }
        return m;
    }

    private float toX(float x) {
        float min = minX();
        float range = Math.max(maxX() - min, 1e-6f);
        return Q.content.left + (x - min) / range * Q.content.width();
    }

    /**
     * The y range runs from the left axis minimum (0 when unset) to its maximum or, when unset,
     * the largest y but at least 1; the library derives unset bounds from the data and adds space
     * above and below.
     */
    private float toY(float y) {
        float min = axisLeft.u();
        float range = Math.max(maxY() - min, 1e-6f);
        return Q.content.bottom - (y - min) / range * Q.content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (C == null || C.d() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float labelSpace = xAxis.isEnabled() ? dp(16) : 0;
        Q.content.set(dp(minOffset + extraOffsets[0]), dp(minOffset + extraOffsets[1]),
                getWidth() - dp(minOffset + extraOffsets[2]),
                getHeight() - dp(minOffset + extraOffsets[3]) - labelSpace);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(9));
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            float[] dash = line.getDash();
            paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            float y = toY(line.getLimit());
            canvas.drawLine(Q.content.left, y, Q.content.right, y, paint);
        }
        paint.setPathEffect(null);
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            // One label is drawn for each whole x between the bounds, so the axis label count is
            // ignored, and neither grid lines nor y-axis labels are drawn; the library spaces
            // labels by that count and draws both.
            int from = (int) Math.ceil(minX());
            int to = (int) Math.floor(maxX());
            for (int x = from; x <= to; x++) {
                String label = xAxis.getValueFormatterLabel(x);
                if (!label.isEmpty()) {
                    canvas.drawText(label, toX(x), getHeight() - dp(4), paint);
                }
            }
        }
        // Only the line path is drawn, with no circles at the entries and no value text, both of
        // which the library draws for a line data set by default.
        for (Object o : C.getDataSets()) {
            if (!(o instanceof LineDataSet)) {
                continue;
            }
            LineDataSet set = (LineDataSet) o;
            Path path = new Path();
            for (int i = 0; i < set.x(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(toX(e.i()), toY(e.b()));
                } else {
                    path.lineTo(toX(e.i()), toY(e.b()));
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || C == null) {
            return true;
        }
        d_2 best = null;
        Entry bestEntry = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < C.d(); s++) {
            ILineDataSet set = (ILineDataSet) C.a(s);
            for (int i = 0; i < set.x(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(toX(e.i()) - event.getX());
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new d_2(e.i(), e.b(), s);
                    bestEntry = e;
                }
            }
        }
        S = best == null ? null : new d_2[]{best};
        if (selectedListener != null) {
            if (best == null) {
                selectedListener.onNothingSelected();
            } else {
                selectedListener.onValueSelected(bestEntry, best);
            }
        }
        invalidate();
        return true;
    }
}
