/*
 * Shows an image with a clip area left empty, and can swap in a blurred copy of a bitmap. onDraw
 * clips out a rectangle, or a circle centred on the view, before the inherited drawing runs.
 * setBlurImageBitmap shows the given bitmap at once, blurs it on a new thread, and posts the
 * result back to the UI thread. Each public method first asks the patch proxy and returns early
 * when it reports the call as handled.
 */
package com.ss.union.interactstory.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.ucrop.util.FastBlur;

public class BlurClipMaskImageView extends TransformImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Path clipPath = new Path();
    /**
     * While null, onDraw draws the whole image with no clipping.
     */
    private RectF clipRect;
    private boolean clipCircle = false;

    public BlurClipMaskImageView(Context context) {
        this(context, null);
    }

    public BlurClipMaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No invalidate here, so a new rectangle only takes effect on the next draw.
     */
    public void setClipRect(RectF clipRect) {
        this.clipRect = clipRect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 9436).isSupported) {
            return;
        }
        RectF rectF = this.clipRect;
        if (rectF == null) {
            super.onDraw(canvas);
            return;
        }
        canvas.save();
        this.clipPath.reset();
        // Everything outside the clip area is drawn; the clip area itself stays empty.
        if (this.clipCircle) {
            // The circle is centred on the view, not on clipRect, and its radius is half the
            // rectangle's height. For example, a height of 300 gives radius 150, and the
            // rectangle's width is ignored.
            this.clipPath.addCircle(getWidth() / 2.0f, getHeight() / 2.0f, this.clipRect.height() / 2.0f, Path.Direction.CW);
        } else {
            this.clipPath.addRect(rectF, Path.Direction.CW);
        }
        canvas.clipPath(this.clipPath, Region.Op.DIFFERENCE);
        super.onDraw(canvas);
        // Restoring undoes the clip from save, so later drawing on this canvas is not clipped.
        canvas.restore();
    }

    public void setClipCircle(boolean clipCircle) {
        if (PatchProxy.proxy(new Object[]{new Byte(clipCircle ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 9437).isSupported) {
            return;
        }
        this.clipCircle = clipCircle;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 9434).isSupported) {
            return;
        }
        super.setImageBitmap(bitmap);
        // The decoded flag is set before onImageLaidOut, so the inherited layout callback runs for
        // every bitmap set here.
        this.mBitmapDecoded = true;
        onImageLaidOut();
    }

    public void setBlurImageBitmap(final Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 9432).isSupported) {
            return;
        }
        // The unblurred bitmap stays on screen until the blurred copy is posted back.
        setImageBitmap(bitmap);
        // Blur off the UI thread, then show the blurred bitmap on the UI thread.
        new Thread(() -> {
            if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 9433).isSupported) {
                return;
            }
            final Bitmap blurByScale = FastBlur.blurByScale(bitmap, 10, 2);
            post(() -> {
                if (PatchProxy.proxy(new Object[]{blurByScale}, this, changeQuickRedirect, false, 9435).isSupported) {
                    return;
                }
                setImageBitmap(blurByScale);
            });
        }).start();
    }
}
