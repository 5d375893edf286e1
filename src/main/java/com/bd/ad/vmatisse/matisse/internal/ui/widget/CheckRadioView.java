/*
 * Draws its own check mark as a GradientDrawable oval instead of using an image resource. Each
 * setChecked call builds a new drawable, and every constructor starts the view unchecked.
 */
package com.bd.ad.vmatisse.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round check mark of the "original" option: a filled dot when checked, an empty ring when not.
 */
public class CheckRadioView extends AppCompatImageView {
    private static final int CHECKED_COLOR = Color.rgb(51, 119, 255);
    private static final int UNCHECKED_COLOR = Color.rgb(153, 153, 153);
    private static final int SIZE_DP = 18;

    public CheckRadioView(Context context) {
        super(context);
        setChecked(false);
    }

    public CheckRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    public CheckRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding, e.g. 18 × 2.75 + 0.5 = 50.0, giving 50 px.
        int size = (int) (SIZE_DP * density + 0.5f);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setSize(size, size);
        if (checked) {
            dot.setColor(CHECKED_COLOR);
        } else {
            // The unchecked state is a transparent oval with a grey ring 2 dp wide.
            dot.setColor(Color.TRANSPARENT);
            dot.setStroke((int) (2 * density + 0.5f), UNCHECKED_COLOR);
        }
        setImageDrawable(dot);
    }
}
