/*
 * Covers the whole view with the guide cover colour, leaving a rounded hole over the rectangle
 * given to setMaskRect so that area stays visible beneath.
 */
package com.ss.union.interactstory.detail.widget.plot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.ss.union.interactstory.R;

public class PlotMaskView extends View {

    public RectF maskRect;
    public Path maskPath = new Path();

    public PlotMaskView(Context context) {
        this(context, null);
    }

    public PlotMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlotMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaskRect(RectF maskRect) {
        this.maskRect = maskRect;
        // invalidate makes the next onDraw use the new rectangle.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskRect != null) {
            float corners = getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp);
            maskPath.reset();
            maskPath.addRoundRect(maskRect, corners, corners, Path.Direction.CW);
            // DIFFERENCE removes the rounded rectangle from the clip, so drawColor fills
            // everything but the hole; with no rectangle set, the whole view is covered.
            canvas.clipPath(maskPath, Region.Op.DIFFERENCE);
        }
        canvas.drawColor(getResources().getColor(R.color.is_plot_guide_cover_color));
    }
}
