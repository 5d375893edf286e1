/*
 * Draws a RelativeLayout whose content is clipped to rounded corners and, when a border width is
 * set, paints an inner rounded border on top. The radius goes to a LayerContract delegate, which
 * also gets the view size from onLayout and clips the canvas in draw. The radius also fills
 * cornerRadii, which updateBorderPath combines with the current view size to build borderPath. XML
 * attributes, the setters and size changes all feed these shared fields, and setters that change a
 * value invalidate so the next draw uses it.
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
import android.widget.RelativeLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.widget.LayerContract;
import com.ss.union.interactstory.R;

import java.util.Arrays;

public class RoundedRelativeLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF borderRect = new RectF();
    private Path borderPath = new Path();
    /**
     * Eight values, an x and a y radius for each of the four corners, as Path.addRoundRect
     * expects. All are filled with one value: the radius minus half the border width.
     */
    private float[] cornerRadii = new float[8];
    private float radius;
    private int innerBorderWidth;
    private int innerBorderColor;
    private LayerContract roundViewDelegate;

    public RoundedRelativeLayout(Context context) {
        super(context);
        roundViewDelegate = new LayerContract();
        // Without this, a ViewGroup with no background can be marked to skip draw(), and the
        // overridden draw with its clipping and border would never run.
        setWillNotDraw(false);
        // Built in code, the border width stays 0, so no border is drawn until setInnerBorderWidth
        // gives a positive value.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute indexes follow the styleable: 2 is the radius, 1 the border width and 0
        // the border color, which defaults to black.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedRelativeLayout);
        float radius = ta.getDimensionPixelSize(2, 0);
        // The width is read before setRadius runs, so the corner radii computed there already
        // subtract half of it.
        innerBorderWidth = ta.getDimensionPixelSize(1, 0);
        innerBorderColor = ta.getColor(0, Color.BLACK);
        ta.recycle();
        roundViewDelegate = new LayerContract();
        setWillNotDraw(false);
        setRadius(radius);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(innerBorderColor);
        borderPaint.setStrokeWidth(innerBorderWidth);
    }

    public void setRadius(float radius) {
        if (PatchProxy.proxy(new Object[] { Float.valueOf(radius) }, this, changeQuickRedirect, false, 9694).isSupported) {
            return;
        }
        // Zero, negative and unchanged radii are ignored and leave the current radius in place.
        if (radius > 0 && this.radius != radius) {
            this.radius = radius;
            // With radius 20 and a 4 px border, each entry becomes 20 - 2 = 18. The stroke's
            // centre line then follows a curve inset by half its width, matching the rect inset in
            // updateBorderPath.
            Arrays.fill(cornerRadii, radius - innerBorderWidth / 2.0f);
            // With no border there is no path to rebuild; the path is built once a positive width
            // arrives.
            if (innerBorderWidth > 0) {
                updateBorderPath();
            }
            roundViewDelegate.setRadius(radius);
            invalidate();
        }
    }

    public void setInnerBorderColor(int innerBorderColor) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(innerBorderColor) }, this, changeQuickRedirect, false, 9696).isSupported) {
            return;
        }
        this.innerBorderColor = innerBorderColor;
        borderPaint.setColor(innerBorderColor);
        invalidate();
    }

    public void setInnerBorderWidth(int innerBorderWidth) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(innerBorderWidth) }, this, changeQuickRedirect, false, 9695).isSupported) {
            return;
        }
        // Widths of zero or below are ignored and keep the current width.
        if (innerBorderWidth > 0) {
            this.innerBorderWidth = innerBorderWidth;
            borderPaint.setStrokeWidth(innerBorderWidth);
            // Before any radius is set, cornerRadii stays all zero, so the border is drawn with
            // square corners.
            if (radius > 0) {
                Arrays.fill(cornerRadii, radius - innerBorderWidth / 2.0f);
            }
            updateBorderPath();
            invalidate();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[] { Byte.valueOf(changed ? (byte)1 : (byte)0), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b) }, this, changeQuickRedirect, false, 9697).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);
        int width = getWidth();
        int height = getHeight();
        // The delegate gets the laid-out width and height on every layout pass, before the next
        // draw clips with it.
        roundViewDelegate.updateSize(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh) }, this, changeQuickRedirect, false, 9699).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        if (innerBorderWidth > 0) {
            // The path is rebuilt here on a size change, and when the radius or border width
            // changes.
            updateBorderPath();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[] { canvas }, this, changeQuickRedirect, false, 9698).isSupported) {
            return;
        }
        // The content is clipped and drawn first, and restore() runs before the border is painted,
        // so the border lands on top of the content.
        roundViewDelegate.clipCanvas(canvas);
        super.draw(canvas);
        canvas.restore();

        if (innerBorderWidth > 0) {
            drawInnerBorder(canvas);
        }
    }

    private void drawInnerBorder(Canvas canvas) {
        if (PatchProxy.proxy(new Object[] { canvas }, this, changeQuickRedirect, false, 9693).isSupported) {
            return;
        }
        canvas.drawPath(borderPath, borderPaint);
    }

    private void updateBorderPath() {
        float halfBorderWidth = innerBorderWidth / 2.0f;
        // The rect is inset by half the stroke so the whole stroke stays inside the view. A 4 px
        // border on a 100x50 view gives the rect (2,2)-(98,48).
        borderRect.set(halfBorderWidth, halfBorderWidth, getWidth() - halfBorderWidth, getHeight() - halfBorderWidth);
        borderPath.reset();
        borderPath.addRoundRect(borderRect, cornerRadii, Path.Direction.CW);
    }
}
