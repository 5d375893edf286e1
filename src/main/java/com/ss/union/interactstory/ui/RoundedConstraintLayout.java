/*
 * Lays out children like ConstraintLayout, but clips the background and children to a rounded
 * rectangle and draws an optional border on top. Radius, border width and border colour come from
 * the RoundedRelativeLayout attributes or from the setters. The clip and border paths are cached
 * by updatePaths. They are rebuilt on size changes and when the radius or border width changes, so
 * draw only reuses them.
 */
package com.ss.union.interactstory.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.union.interactstory.R;

/**
 * Constraint layout clipped to rounded corners, with an optional stroke drawn just inside the
 * edge. Reads the same attributes as RoundedRelativeLayout.
 */
public class RoundedConstraintLayout extends ConstraintLayout {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path clipPath = new Path();
    private final Path borderPath = new Path();
    private float radius;
    private int innerBorderWidth;
    private int innerBorderColor = Color.BLACK;

    public RoundedConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundedConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedRelativeLayout);
            // Indices are positions within the RoundedRelativeLayout styleable array, so they
            // depend on the order in which that array lists its attributes.
            innerBorderColor = ta.getColor(0, Color.BLACK);
            innerBorderWidth = ta.getDimensionPixelSize(1, 0);
            radius = ta.getDimensionPixelSize(2, 0);
            ta.recycle();
        }
        // Without this, a ViewGroup with no background may skip this draw() and take a faster
        // path, losing both the clip and the border.
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(innerBorderColor);
        borderPaint.setStrokeWidth(innerBorderWidth);
    }

    public void setRadius(float radius) {
        // Negative or unchanged radii are ignored; a new radius rebuilds the paths at the current
        // size.
        if (radius >= 0 && this.radius != radius) {
            this.radius = radius;
            updatePaths(getWidth(), getHeight());
            invalidate();
        }
    }

    public void setInnerBorderColor(int innerBorderColor) {
        this.innerBorderColor = innerBorderColor;
        borderPaint.setColor(innerBorderColor);
        invalidate();
    }

    public void setInnerBorderWidth(int innerBorderWidth) {
        if (innerBorderWidth >= 0) {
            this.innerBorderWidth = innerBorderWidth;
            borderPaint.setStrokeWidth(innerBorderWidth);
            updatePaths(getWidth(), getHeight());
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePaths(w, h);
    }

    /**
     * The clip covers the whole view, while the border rect is inset by half the stroke so the
     * centred stroke lies inside it. For example, a 4 px border with radius 20 gives an inset of 2
     * and a corner radius of 18, so the border follows the clipped curve.
     */
    private void updatePaths(int w, int h) {
        clipPath.reset();
        rect.set(0, 0, w, h);
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        borderPath.reset();
        float half = innerBorderWidth / 2.0f;
        rect.set(half, half, w - half, h - half);
        float r = Math.max(0, radius - half);
        borderPath.addRoundRect(rect, r, r, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (radius <= 0) {
            super.draw(canvas);
        } else {
            // Save and restore limit the clip to the background and children; the border is drawn
            // after the restore.
            int save = canvas.save();
            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restoreToCount(save);
        }
        // Drawn last, so the border lies above all children.
        if (innerBorderWidth > 0) {
            canvas.drawPath(borderPath, borderPaint);
        }
    }
}
