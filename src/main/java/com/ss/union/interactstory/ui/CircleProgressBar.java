/*
 * Draws a circular progress indicator: a full background ring in one color, overlaid by an arc in
 * a second color. The arc starts at the top and sweeps clockwise in proportion to progress out of
 * 100. The constructor reads the stroke width and both colors from styled attributes and then
 * builds the two paints from them, so reading attributes must come before setting up the paints.
 * onSizeChanged sizes the arc bounds to the padded view area, and setProgress stores a value and
 * schedules a redraw.
 */
package com.ss.union.interactstory.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bd.ad.v.game.center.common.R;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CircleProgressBar extends View {
    /**
     * This is the progress maximum. currentProgress starts at this value, so a new bar shows a
     * full ring.
     */
    private static final int TOTAL_PROGRESS = 100;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int insideRingColor;
    private int ringColor;
    private float strokeWidth;
    private Paint ringPaint;
    private Paint insideRingPaint;
    private RectF oval;
    private int currentProgress = TOTAL_PROGRESS;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 9577).isSupported) {
            return;
        }
        // Defaults apply when an attribute is absent, such as a 10 px stroke. recycle() must
        // follow the reads.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressbar, 0, 0);
        strokeWidth = typedArray.getDimension(R.styleable.CircleProgressbar_strokeWidth, 10f);
        ringColor = typedArray.getColor(R.styleable.CircleProgressbar_ringColor, 0XFFFA9629);
        insideRingColor = typedArray.getColor(R.styleable.CircleProgressbar_insideRingColor, 0X80FFFFFF);
        typedArray.recycle();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, changeQuickRedirect, false, 9574).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // The oval is the content area inside the padding. Because the stroke is centered on the
        // oval's edge, half the stroke width extends into the padding.
        oval = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    /**
     * This builds the stroke setup shared by both rings. The caller sets the color, so one builder
     * serves both paints.
     */
    private Paint buildRingPaint() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9575);
        if (proxy.isSupported) {
            return (Paint) proxy.result;
        }

        Paint ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        return ringPaint;
    }

    private void initVariable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9573).isSupported) {
            return;
        }
        ringPaint = buildRingPaint();
        ringPaint.setColor(ringColor);
        insideRingPaint = buildRingPaint();
        insideRingPaint.setColor(insideRingColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 9576).isSupported) {
            return;
        }
        // The radius is half the padded width, so this ring matches the oval horizontally. For
        // example, width 100 with padding 10 on each side gives center 50 and radius 40.
        canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, ((getWidth() - getPaddingLeft() - getPaddingRight()) >> 1), insideRingPaint);
        // Negative progress draws no arc. The sweep is progress/100*360 starting at -90 (12
        // o'clock), so 25 gives 90 degrees, ending at 3 o'clock, and 100 gives a full ring.
        if (currentProgress >= 0) {
            canvas.drawArc(oval, 0, 0, false, ringPaint);
            canvas.drawArc(oval, -90, ((float) currentProgress / TOTAL_PROGRESS) * 360, false, ringPaint);
        }
    }

    public void setProgress(int pro) {
        if (PatchProxy.proxy(new Object[]{pro}, this, changeQuickRedirect, false, 9572).isSupported) {
            return;
        }
        // The value is not clamped to 0–100. postInvalidate allows this to be called off the UI
        // thread.
        this.currentProgress = pro;
        postInvalidate();
    }
}
