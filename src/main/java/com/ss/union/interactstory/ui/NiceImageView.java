package com.ss.union.interactstory.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image view for covers, icons and avatars: a Fresco drawee whose corners, border and circle
 * shape come from the fresco attributes of its layout.
 */
public class NiceImageView extends SimpleDraweeView {
    private int cornerRadius;
    private int maskColor;
    private final Path clipPath = new Path();

    public NiceImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Rounds the drawn image and mask to this radius in px. */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /** Colour drawn over the image, e.g. a translucent shade on locked covers; 0 draws none. */
    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            clipPath.reset();
            clipPath.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
        if (maskColor != 0) {
            canvas.drawColor(maskColor);
        }
    }
}
