/*
 * Lays out children as a ConstraintLayout but draws itself and its children inside a rounded
 * outline built by RoundViewHelper, then draws a border on top. draw() raises inDispatch so that
 * the dispatchDraw() it triggers inside super.draw() only draws children, while a dispatchDraw()
 * reached without draw() applies the outline on its own. On API 28 and later the outline is a
 * clipPath; below that, content goes into a saved layer the size of clipRect and is masked by
 * painting the path with a DST_IN paint. Each setter forwards to the helper and invalidates. Every
 * method returns early when PatchProxy reports the call as supported.
 */
package com.ss.union.widget.round2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class RoundConstraintLayout extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Set by draw() so the nested dispatchDraw() does not clip a second time
    private boolean inDispatch = false;
    /**
     * Supplies the outline path for a given width and height and draws the border; every setter
     * below stores its value here.
     */
    private final RoundViewHelper helper;
    /**
     * Bounds of the offscreen layer used below API 28.
     */
    private final RectF clipRect;
    /**
     * DST_IN paint: drawing the path with it keeps only the layer pixels under the path, so
     * content outside the rounded outline turns transparent.
     */
    private final Paint paint;

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        helper = new RoundViewHelper(context, attrs, defStyleRes);
        clipRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * Inflation constructor; passes 0 for both the default style attribute and the default style
     * resource.
     */
    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 12591).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // Keeps the layer bounds equal to the view after each layout pass, e.g. a 300x120 view
        // gives a layer from (0,0) to (300,120).
        clipRect.set(0.0f, 0.0f, getWidth(), getHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 12595).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        clipRect.set(0.0f, 0.0f, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 12593).isSupported) {
            return;
        }
        // Must be set before super.draw(), because View.draw calls dispatchDraw, which reads and
        // clears this flag and then draws children without a second clip or layer.
        this.inDispatch = true;
        if (Build.VERSION.SDK_INT >= 28) {
            // Matched by the restore() at the end, which drops the clip only after the border is
            // drawn.
            canvas.save();
            canvas.clipPath(helper.buildPath(getWidth(), getHeight()));
            super.draw(canvas);
        } else {
            // Content drawn from here on lands in this layer and is composited back onto the
            // canvas by the final restore().
            canvas.saveLayer(clipRect, null, 31);
            super.draw(canvas);
            // Drawn after the content so that DST_IN has the content to mask and keeps only the
            // part inside the path.
            canvas.drawPath(helper.buildPath(getWidth(), getHeight()), paint);
        }
        // Runs after the clip or mask is in place, so on the pre-28 branch the border is not cut
        // by the DST_IN mask.
        helper.drawBorder(canvas);
        canvas.restore();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 12588).isSupported) {
            return;
        }
        // Nested call from draw(): the outline is already active, so only the flag is cleared
        // before drawing children; clearing it keeps a later direct call from skipping the
        // outline.
        if (this.inDispatch) {
            this.inDispatch = false;
            super.dispatchDraw(canvas);
            return;
        }
        // Reached when dispatchDraw runs without draw() first, so it repeats the same outline,
        // mask and border steps itself.
        if (Build.VERSION.SDK_INT >= 28) {
            canvas.save();
            canvas.clipPath(helper.buildPath(getWidth(), getHeight()));
            super.dispatchDraw(canvas);
        } else {
            canvas.saveLayer(clipRect, null, 31);
            super.dispatchDraw(canvas);
            canvas.drawPath(helper.buildPath(getWidth(), getHeight()), paint);
        }
        helper.drawBorder(canvas);
        canvas.restore();
    }

    /**
     * Forwards the radius to the helper and invalidates, so the next draw rebuilds the path with
     * it; the per-corner and border setters below follow the same pattern.
     */
    public void setRadius(int cornerRadius) {
        if (PatchProxy.proxy(new Object[]{new Integer(cornerRadius)}, this, changeQuickRedirect, false, 12592).isSupported) {
            return;
        }
        helper.setRadius(cornerRadius);
        invalidate();
    }

    public void setTopLeftRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, 12589).isSupported) {
            return;
        }
        helper.setTopLeftRadius(radius);
        invalidate();
    }

    public void setTopRightRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, 12596).isSupported) {
            return;
        }
        helper.setTopRightRadius(radius);
        invalidate();
    }

    public void setBottomRightRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, 12594).isSupported) {
            return;
        }
        helper.setBottomRightRadius(radius);
        invalidate();
    }

    public void setBottomLeftRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, 12598).isSupported) {
            return;
        }
        helper.setBottomLeftRadius(radius);
        invalidate();
    }

    public void setBorderColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 12597).isSupported) {
            return;
        }
        helper.setBorderColor(color);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (PatchProxy.proxy(new Object[]{new Integer(borderWidth)}, this, changeQuickRedirect, false, 12599).isSupported) {
            return;
        }
        helper.setBorderWidth(borderWidth);
        invalidate();
    }
}
