/*
 * Lays out children as a FrameLayout and draws them, with its own content, inside a rounded
 * outline from RoundViewHelper plus a border. draw() sets inDispatch before super.draw() so the
 * nested dispatchDraw() skips a second clip; when dispatchDraw() runs alone it does the clipping.
 * From API 28 a clipPath is used; earlier versions draw into a layer bounded by clipRect and mask
 * it by drawing the path with a DST_IN paint. The radius and border setters pass values to the
 * helper and call invalidate(). Each method returns early when the PatchProxy check reports the
 * call as supported.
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
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class RoundFrameLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Set by draw() so the nested dispatchDraw() does not clip a second time
    private boolean inDispatch = false;
    /**
     * Builds the outline path from the current width and height and paints the border; the setters
     * pass their values to it.
     */
    private final RoundViewHelper helper;
    /**
     * Layer bounds used by saveLayer below API 28.
     */
    private final RectF clipRect;
    /**
     * Anti-aliased DST_IN paint; painting the path with it leaves only layer pixels covered by the
     * path, cutting away the corners.
     */
    private final Paint paint;

    public RoundFrameLayout(Context context) {
        // Code-created instance with no attributes; goes through the four-argument constructor
        // with zero style values.
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        helper = new RoundViewHelper(context, attrs, defStyleRes);
        clipRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 12603).isSupported) {
            return;
        }
        super.onLayout(changed, l, t, r, b);
        // Resizes the layer bounds to the laid-out view each layout, e.g. 200x200 gives
        // (0,0)-(200,200).
        clipRect.set(0.0f, 0.0f, getWidth(), getHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 12607).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        clipRect.set(0.0f, 0.0f, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 12605).isSupported) {
            return;
        }
        // Raised before super.draw(), since View.draw calls dispatchDraw, which must see the flag
        // to avoid clipping or layering twice.
        this.inDispatch = true;
        if (Build.VERSION.SDK_INT >= 28) {
            // Paired with the restore() at the end of the method, after the border is drawn.
            canvas.save();
            canvas.clipPath(helper.buildPath(getWidth(), getHeight()));
            super.draw(canvas);
        } else {
            // Everything drawn until restore() goes into this layer, which restore() composites
            // back.
            canvas.saveLayer(clipRect, null, 31);
            super.draw(canvas);
            // Painted after the content so the DST_IN mask trims what is already in the layer.
            canvas.drawPath(helper.buildPath(getWidth(), getHeight()), paint);
        }
        // Painted after the mask, so on the layer branch the border survives the DST_IN step.
        helper.drawBorder(canvas);
        canvas.restore();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 12600).isSupported) {
            return;
        }
        // Called from within draw(): the outline is already applied, so the flag is reset and
        // children drawn directly; resetting lets the next standalone call clip again.
        if (this.inDispatch) {
            this.inDispatch = false;
            super.dispatchDraw(canvas);
            return;
        }
        // Standalone call without draw(): applies the outline and border here instead.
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

    public void setRadius(int cornerRadius) {
        if (PatchProxy.proxy(new Object[]{new Integer(cornerRadius)}, this, changeQuickRedirect, false, 12604).isSupported) {
            return;
        }
        // Passes the radius to the helper; invalidate() makes the next draw use a path with the
        // new corners, and each setter below does the same.
        helper.setRadius(cornerRadius);
        invalidate();
    }

    public void setTopLeftRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, 12601).isSupported) {
            return;
        }
        helper.setTopLeftRadius(radius);
        invalidate();
    }

    public void setTopRightRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, 12608).isSupported) {
            return;
        }
        helper.setTopRightRadius(radius);
        invalidate();
    }

    public void setBottomRightRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, 12606).isSupported) {
            return;
        }
        helper.setBottomRightRadius(radius);
        invalidate();
    }

    public void setBottomLeftRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, 12610).isSupported) {
            return;
        }
        helper.setBottomLeftRadius(radius);
        invalidate();
    }

    public void setBorderColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 12609).isSupported) {
            return;
        }
        helper.setBorderColor(color);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (PatchProxy.proxy(new Object[]{new Integer(borderWidth)}, this, changeQuickRedirect, false, 12611).isSupported) {
            return;
        }
        helper.setBorderWidth(borderWidth);
        invalidate();
    }
}
