package com.bd.ad.vmatisse.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Round check box of a picked item: empty ring when not picked, a filled dot with the pick
 * number (countable) or a tick when picked.
 */
public class CheckView extends AppCompatTextView {
    private static final int CHECKED_COLOR = Color.rgb(51, 119, 255);
    private static final int SIZE_DP = 24;

    public CheckView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (SIZE_DP * density + 0.5f);
        setMinimumWidth(size);
        setMinimumHeight(size);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(12);
        setChecked(false);
    }

    /** A number of 0 or less shows the box unchecked. */
    public void setCheckedNum(int checkedNum) {
        show(checkedNum > 0, checkedNum > 0 ? String.valueOf(checkedNum) : "");
    }

    public void setChecked(boolean checked) {
        show(checked, checked ? "\u2713" : "");
    }

    private void show(boolean checked, String text) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(checked ? CHECKED_COLOR : Color.argb(64, 0, 0, 0));
        dot.setStroke((int) (1.5f * density + 0.5f), Color.WHITE);
        setBackground(dot);
        setText(text);
    }
}
