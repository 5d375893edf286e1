/*
 * Stores per-corner radii and a border style, builds the outline path from them, and strokes that
 * path as a border. buildPath walks clockwise on screen through the top-left, top-right,
 * bottom-right and bottom-left corners, adding a straight edge and then a quarter arc at each. A
 * positive radius gives a convex rounded corner, a negative one gives a concave quarter circle
 * centred on the corner point, and zero keeps a square corner. The RectF and Path are reused, so
 * drawBorder strokes whatever path the last buildPath produced and must be called after it.
 */
package com.ss.union.widget.round2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.widget.R;

public class RoundViewHelper {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Radii in pixels. The sign chooses between a convex and a concave arc, and the magnitude sets
     * how far each edge is cut back.
     */
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;

    /**
     * If either the width or the color is zero, drawBorder draws nothing.
     */
    private int borderWidth;
    private int borderColor;
    private final Paint borderPaint;

    /**
     * Scratch oval for arcTo, overwritten by each corner method.
     */
    private final RectF rect;
    /**
     * Output of buildPath; the same object is reset and refilled on every call and handed to
     * callers.
     */
    private final Path path;

    public RoundViewHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array;
        // Without attributes, every corner takes the defStyleAttr value and the border stays off,
        // because width is 0 and color keeps its default of 0.
        if (attrs == null) {
            this.topLeftRadius = defStyleAttr;
            topRightRadius = defStyleAttr;
            bottomLeftRadius = defStyleAttr;
            bottomRightRadius = defStyleAttr;
            borderWidth = 0;
            borderWidth = 0;
        } else {
            array = context.obtainStyledAttributes(attrs, R.styleable.RoundAttrs);
            // Fallback chain: the corner attribute, then radiusRound, then defStyleAttr. With only
            // radiusRound set, all four corners get its pixel size.
            int radiusRound = array.getDimensionPixelSize(R.styleable.RoundAttrs_radiusRound, defStyleAttr);
            topLeftRadius = array.getDimensionPixelSize(R.styleable.RoundAttrs_radiusTopLeft, radiusRound);
            topRightRadius = array.getDimensionPixelSize(R.styleable.RoundAttrs_radiusTopRight, radiusRound);
            bottomLeftRadius = array.getDimensionPixelSize(R.styleable.RoundAttrs_radiusBottomLeft, radiusRound);
            bottomRightRadius = array.getDimensionPixelSize(R.styleable.RoundAttrs_radiusBottomRight, radiusRound);
            borderWidth = array.getDimensionPixelSize(R.styleable.RoundAttrs_radiusBorderWidth, 0);
            borderColor = array.getColor(R.styleable.RoundAttrs_radiusBorderColor, 0);
            array.recycle();
        }

        // Built after both branches so it picks up whichever border width and color they set.
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        rect = new RectF();
        path = new Path();
    }

    /**
     * 设置圆角半径
     * <p>圆角是优弧还是劣弧，以新圆圆心与原圆心连接线与圆心连接半径的夹角是锐角还是钝角为准，如果想要实现扇形，可以将radius设置为负数
     *
     * @param radiusTopLeft     左上角圆角半径
     * @param radiusTopRight    右上角圆角半径
     * @param radiusBottomRight 右下角圆角半径
     * @param radiusBottomLeft  左下角圆角半径
     * @see Path#arcTo(RectF, float, float)
     */
    public void setRadii(int radiusTopLeft, int radiusTopRight, int radiusBottomRight, int radiusBottomLeft) {
        this.topLeftRadius = radiusTopLeft;
        this.topRightRadius = radiusTopRight;
        this.bottomRightRadius = radiusBottomRight;
        this.bottomLeftRadius = radiusBottomLeft;
    }

    /**
     * 设置圆角半径
     *
     * @param radius 圆角半径，圆角是优弧还是劣弧，以新圆圆心与原圆心连接线与圆心连接半径的夹角是锐角还是钝角为准，如果想要实现扇形，可以将radius设置为负数
     * @see Path#arcTo(RectF, float, float)
     */
    public void setRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, quickRedirect, false, 12626).isSupported) {
            return;
        }
        setRadii(radius, radius, radius, radius);
    }

    /**
     * 设置左上角圆角半径
     *
     * @param radiusTopLeft 左上角圆角半径
     */
    public void setTopLeftRadius(int radiusTopLeft) {
        this.topLeftRadius = radiusTopLeft;
    }

    /**
     * 设置右上角圆角半径
     *
     * @param radiusTopRight 右上角圆角半径
     */
    public void setTopRightRadius(int radiusTopRight) {
        this.topRightRadius = radiusTopRight;
    }

    /**
     * 设置右下角圆角半径
     *
     * @param radiusBottomRight 右下角圆角半径
     */
    public void setBottomRightRadius(int radiusBottomRight) {
        this.bottomRightRadius = radiusBottomRight;
    }

    /**
     * 设置左下角圆角半径
     *
     * @param radiusBottomLeft 左下角圆角半径
     */
    public void setBottomLeftRadius(int radiusBottomLeft) {
        this.bottomLeftRadius = radiusBottomLeft;
    }

    /**
     * 设置边框颜色
     *
     * @param color 颜色值
     */
    public void setBorderColor(int color) {
        this.borderColor = color;
        // Updates both the field that drawBorder tests and the paint that strokes.
        borderPaint.setColor(color);
    }

    /**
     * 设置边框宽度
     *
     * @param width 边框宽度
     */
    public void setBorderWidth(int width) {
        this.borderWidth = width;
        borderPaint.setStrokeWidth(width);
    }

    public void drawBorder(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, quickRedirect, false, 12627).isSupported) {
            return;
        }
        // A zero color is fully transparent, so both checks only skip strokes that would be
        // invisible or zero-width.
        if (borderWidth != 0 && borderColor != 0) {
            // Strokes the path from the most recent buildPath; it does not rebuild the path for
            // the current size.
            canvas.drawPath(path, borderPaint);
        }
    }

    /**
     * Returns the helper's own Path instance, so a later call overwrites the result of an earlier
     * one.
     */
    public Path buildPath(int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, quickRedirect, false, 12629);
        if (result.isSupported) {
            return (Path) result.result;
        }
        try {
            path.reset();
        } catch (Exception e) {
        }
        // Order matters: each corner starts with a lineTo from where the previous one ended, and
        // only the top-left corner starts the contour with moveTo.
        addTopLeftCorner(width, height);
        addTopRightCorner(width, height);
        addBottomRightCorner(width, height);
        addBottomLeftCorner(width, height);
        // Closing adds the left edge, from the bottom-left arc's end at (0, height - |bottomLeft|)
        // back up to (0, |topLeft|).
        path.close();
        return path;
    }

    /**
     * 画左上角圆角
     */
    private void addTopLeftCorner(int width, int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, quickRedirect, false, 12630).isSupported) {
            return;
        }
        // The contour starts on the left edge, |radius| below the top, whatever the sign of the
        // radius.
        path.moveTo(0, Math.abs(topLeftRadius));
        if (topLeftRadius == 0) {
            return;
        }

        if (topLeftRadius > 0) {
            // With radius 10, the oval is (0,0,20,20) centred at (10,10); a 90° sweep from 180°
            // runs from (0,10) to (10,0).
            rect.set(0, 0, 2 * topLeftRadius, 2 * topLeftRadius);
            path.arcTo(rect, 180, 90);
        } else {
            // With radius -10, the oval is (-10,-10,10,10) centred on the corner; sweeping -90°
            // from 90° runs from (0,10) to (10,0), cutting a concave notch.
            rect.set(topLeftRadius, topLeftRadius, -topLeftRadius, -topLeftRadius);
            path.arcTo(rect, 90, -90);
        }
    }

    /**
     * 画右上角圆角
     */
    private void addTopRightCorner(int width, int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, quickRedirect, false, 12625).isSupported) {
            return;
        }
        // Top edge. With width 100 and radius ±10 it ends at (90,0), where either arc starts.
        path.lineTo(width - Math.abs(topRightRadius), 0);

        if (topRightRadius == 0) {
            return;
        }

        if (topRightRadius > 0) {
            // With radius 10, the oval is centred at (90,10); a sweep from -90° to 0° runs from
            // (90,0) to (100,10).
            rect.set(width - 2 * topRightRadius, 0, width, 2 * topRightRadius);
            path.arcTo(rect, -90, 90);
        } else {
            // With radius -10, the oval is centred at (100,0); a sweep from 180° to 90° runs from
            // (90,0) to (100,10).
            rect.set(width + topRightRadius, topRightRadius, width - topRightRadius, -topRightRadius);
            path.arcTo(rect, 180, -90);
        }
    }

    /**
     * 画右下角圆角
     */
    private void addBottomRightCorner(int width, int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, quickRedirect, false, 12624).isSupported) {
            return;
        }
        // Right edge, ending |radius| above the bottom.
        path.lineTo(width, height - Math.abs(bottomRightRadius));

        if (bottomRightRadius == 0) {
            return;
        }

        if (bottomRightRadius > 0) {
            // The oval is centred at (width - r, height - r); a sweep from 0° to 90° runs from
            // (width, height - r) to (width - r, height).
            rect.set(width - 2 * bottomRightRadius, height - 2 * bottomRightRadius, width, height);
            path.arcTo(rect, 0, 90);
        } else {
            // The oval is centred at (width, height); a sweep from -90° to -180° runs from (width,
            // height - |r|) to (width - |r|, height).
            rect.set(width + bottomRightRadius, height + bottomRightRadius, width - bottomRightRadius, height - bottomRightRadius);
            path.arcTo(rect, -90, -90);
        }
    }

    /**
     * 画左下角圆角
     */
    private void addBottomLeftCorner(int width, int height) {
        if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, quickRedirect, false, 12628).isSupported) {
            return;
        }
        // Bottom edge, ending |radius| to the right of the left side.
        path.lineTo(Math.abs(bottomLeftRadius), height);

        if (bottomLeftRadius == 0) {
            return;
        }

        if (bottomLeftRadius > 0) {
            // The oval is centred at (r, height - r); a sweep from 90° to 180° runs from (r,
            // height) to (0, height - r).
            rect.set(0, height - 2 * bottomLeftRadius, 2 * bottomLeftRadius, height);
            path.arcTo(rect, 90, 90);
        } else {
            // The oval is centred at (0, height); a sweep from 0° to -90° runs from (|r|, height)
            // to (0, height - |r|), where close() picks up.
            rect.set(bottomLeftRadius, height + bottomLeftRadius, -bottomLeftRadius, height - bottomLeftRadius);
            path.arcTo(rect, 0, -90);
        }
    }
}
