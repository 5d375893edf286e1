/*
 * Draws a loading wheel made of a full-circle rim and a 270-degree arc with round caps. While the
 * wheel is spinning and visible, each onDraw moves the arc 12 degrees and asks for another frame
 * with postInvalidateOnAnimation, so the drawing keeps itself going. stopSpinning or hiding the
 * view ends the loop, because onDraw then posts nothing. onVisibilityChanged starts it again when
 * the view is shown.
 */
package com.ss.union.interactstory.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indeterminate loading wheel: an arc that turns while spinning and visible.
 */
public class ProgressWheel extends View {
    /**
     * At 12 degrees a frame, one full turn takes 30 frames (360 / 12).
     */
    private static final float DEGREES_PER_FRAME = 12f;
    private static final float ARC_LENGTH = 270f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * Angle in degrees, kept in [0, 360) by the wrap in onDraw; count goes up by one on each wrap.
     */
    private float progress;
    private int count;
    /**
     * True from the start, so a new wheel turns as soon as it is first drawn.
     */
    private boolean spinning = true;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStrokeWidth(3 * density);
        barPaint.setColor(0xFFFFC800);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(3 * density);
        // The rim paint is transparent, so the full circle drawn each frame shows nothing unless
        // its colour is changed.
        rimPaint.setColor(Color.TRANSPARENT);
    }

    public boolean isSpinning() {
        return spinning;
    }

    /** Starts turning from where the wheel stands. */
    public void spin() {
        spinning = true;
        invalidate();
    }

    public void startSpinning() {
        spin();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    /** Puts the wheel back to its start position and clears the turn count. */
    public void resetCount() {
        progress = 0;
        count = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 40dp, e.g. 80 px at density 2; resolveSize lets an exact spec replace it
        // and an at-most spec cap it.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float stroke = barPaint.getStrokeWidth();
        // Fits the largest square into the padded area, centres it, then insets it by the stroke
        // width, e.g. 80x80 with no padding and a 6 px stroke gives bounds from 6 to 74.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        bounds.set(left + stroke, top + stroke, left + size - stroke, top + size - stroke);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // Canvas angle 0 points to three o'clock, so subtracting 90 puts progress 0 at twelve
        // o'clock.
        canvas.drawArc(bounds, progress - 90, ARC_LENGTH, false, barPaint);
        if (spinning && getVisibility() == VISIBLE) {
            progress += DEGREES_PER_FRAME;
            // Wraps the angle, e.g. 348 + 12 = 360 becomes 0 and count becomes 1.
            if (progress >= 360) {
                progress -= 360;
                count++;
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The frame loop stops while the view is hidden, so it has to be restarted here.
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
