/*
 * Clips a LinearLayout's content, children included, to the rounded or notched outline that
 * RoundViewHelper builds, then strokes an optional border along that outline. Radius and border
 * settings are passed to the helper, and each setter calls invalidate so the next draw rebuilds
 * the path from the current size. draw and dispatchDraw share the drawing flag so the clip is
 * applied once per frame, whichever of them the framework calls first. Each method except the
 * constructors first offers its call to PatchProxy.proxy and returns early when that result
 * reports isSupported.
 */
package com.ss.union.widget.round2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 支持生成圆角矩形的LinearLayout。
 */
public class RoundLinearLayout extends LinearLayout {
    /**
     * Passed to every PatchProxy.proxy call in this class; this class never assigns it.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Holds the corner radii and border style, and owns the Path used both for clipping and for
     * the border.
     */
    private final RoundViewHelper helper;
    /**
     * Rectangle that limits the offscreen layer on SDK levels below 28; onLayout sets it to the
     * full view size.
     */
    private final RectF bounds;
    /**
     * DST_IN keeps existing pixels only where this paint draws, so filling the path over the layer
     * erases everything outside the outline.
     */
    private final Paint clipPaint;

    /**
     * True from the start of draw until the dispatchDraw call that super.draw makes, so that
     * nested call does not clip and restore a second time.
     */
    private boolean drawing = false;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleRes, which the helper uses as its fallback radius, so corners stay
        // square unless attributes set a radius.
        this(context, attrs, 0, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        // The helper receives defStyleRes as the default radius for every corner.
        helper = new RoundViewHelper(context, attrs, defStyleRes);
        bounds = new RectF();
        clipPaint = new Paint();
        clipPaint.setAntiAlias(true);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, quickRedirect, false, 12615).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // Keeps the layer rectangle at the laid-out size, starting at the view's own origin.
        bounds.set(0, 0, getWidth(), getHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, quickRedirect, false, 12619).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, quickRedirect, false, 12617).isSupported) {
            return;
        }
        // Must be set before super.draw, because super.draw calls dispatchDraw, which checks this
        // flag.
        drawing = true;
        // From SDK 28 the canvas is clipped to the path directly; below that, the content is drawn
        // into a layer and masked afterwards.
        if (Build.VERSION.SDK_INT >= 28) {
            canvas.save();
            Path path = helper.buildPath(getWidth(), getHeight());
            canvas.clipPath(path);
            super.draw(canvas);
        } else {
            // Background and children render into an offscreen layer; filling the path with the
            // DST_IN paint then keeps only pixels inside the outline, and restore composites the
            // layer back.
            canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
            super.draw(canvas);
            Path path = helper.buildPath(getWidth(), getHeight());
            canvas.drawPath(path, clipPaint);
        }
        // The border is drawn before restore. On the clipPath branch the stroke, centred on the
        // path, loses its outer half to the clip.
        helper.drawBorder(canvas);
        // Pops whichever save or saveLayer this branch pushed.
        canvas.restore();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, quickRedirect, false, 12612).isSupported) {
            return;
        }
        // Nested call from draw, which has already set up the clip: reset the flag and draw the
        // children without clipping again.
        if (drawing) {
            drawing = false;
            super.dispatchDraw(canvas);
            return;
        }
        // Reached when dispatchDraw runs without draw. It applies the same clip, mask and border
        // itself.
        if (Build.VERSION.SDK_INT >= 28) {
            canvas.save();
            Path path = helper.buildPath(getWidth(), getHeight());
            canvas.clipPath(path);
            super.dispatchDraw(canvas);
        } else {
            canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
            super.dispatchDraw(canvas);
            Path path = helper.buildPath(getWidth(), getHeight());
            canvas.drawPath(path, clipPaint);
        }
        helper.drawBorder(canvas);
        canvas.restore();
    }

    /**
     * 设置圆角半径
     *
     * @param radius 圆角半径，圆角是优弧还是劣弧，以新圆圆心与原圆心连接线与圆心连接半径的夹角是锐角还是钝角为准，如果想要实现扇形，可以将radius设置为负数
     * @see Path#arcTo(RectF, float, float)
     */
    public void setRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, quickRedirect, false, 12616).isSupported) {
            return;
        }
        helper.setRadius(radius);
        // invalidate triggers a redraw, and the path is rebuilt from the new radii during draw.
        invalidate();
    }

    /**
     * 设置左上角圆角半径
     *
     * @param radius 圆角半径，圆角是优弧还是劣弧，以新圆圆心与原圆心连接线与圆心连接半径的夹角是锐角还是钝角为准，如果想要实现扇形，可以将radius设置为负数
     * @see Path#arcTo(RectF, float, float)
     */
    public void setTopLeftRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, quickRedirect, false, 12613).isSupported) {
            return;
        }
        helper.setTopLeftRadius(radius);
        invalidate();
    }

    /**
     * 设置右上角圆角半径
     *
     * @param radius 圆角半径，圆角是优弧还是劣弧，以新圆圆心与原圆心连接线与圆心连接半径的夹角是锐角还是钝角为准，如果想要实现扇形，可以将radius设置为负数
     * @see Path#arcTo(RectF, float, float)
     */
    public void setTopRightRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, quickRedirect, false, 12620).isSupported) {
            return;
        }
        helper.setTopRightRadius(radius);
        invalidate();
    }

    /**
     * 设置右下角圆角半径
     *
     * @param radius 圆角半径，圆角是优弧还是劣弧，以新圆圆心与原圆心连接线与圆心连接半径的夹角是锐角还是钝角为准，如果想要实现扇形，可以将radius设置为负数
     * @see Path#arcTo(RectF, float, float)
     */
    public void setBottomRightRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, quickRedirect, false, 12618).isSupported) {
            return;
        }
        helper.setBottomRightRadius(radius);
        invalidate();
    }

    /**
     * 设置左下角圆角半径
     *
     * @param radius 圆角半径，圆角是优弧还是劣弧，以新圆圆心与原圆心连接线与圆心连接半径的夹角是锐角还是钝角为准，如果想要实现扇形，可以将radius设置为负数
     * @see Path#arcTo(RectF, float, float)
     */
    public void setBottomLeftRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, quickRedirect, false, 12622).isSupported) {
            return;
        }
        helper.setBottomLeftRadius(radius);
        invalidate();
    }

    /**
     * 设置边框颜色
     *
     * @param color 颜色值
     */
    public void setBorderColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, quickRedirect, false, 12621).isSupported) {
            return;
        }
        helper.setBorderColor(color);
        // A color of 0 turns the border off, because drawBorder skips a zero color.
        invalidate();
    }

    /**
     * 设置边框宽度
     *
     * @param width 边框宽度
     */
    public void setBorderWidth(int width) {
        if (PatchProxy.proxy(new Object[]{new Integer(width)}, this, quickRedirect, false, 12623).isSupported) {
            return;
        }
        helper.setBorderWidth(width);
        // A width of 0 also turns the border off.
        invalidate();
    }
}
