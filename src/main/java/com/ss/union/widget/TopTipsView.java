/*
 * Builds a white rounded card in code, a bold title over a grey description, and lays it over an
 * activity's content below the status bar. Callers set the texts, call show() to add the card to
 * android.R.id.content, then hide() or dismiss() to remove it; the card keeps no reference to the
 * activity, only to the parent it was added to.
 */
package com.ss.union.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A card at the top of the window that tells why a permission is asked for while the system
 * dialog is shown: a bold title over a description.
 */
public class TopTipsView extends LinearLayout {
    private final TextView titleView;
    private final TextView descView;

    public TopTipsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Sizes go through dp(), which truncates to whole pixels: at a density of 2.75, dp(16) is
        // 44 and dp(12) is 33.
        int padding = dp(16);
        setPadding(padding, dp(12), padding, dp(12));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        setBackground(background);
        setElevation(dp(4));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        descView = new TextView(context);
        descView.setTextColor(Color.parseColor("#666666"));
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LayoutParams descParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        descParams.topMargin = dp(4);
        addView(descView, descParams);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setDesc(CharSequence desc) {
        descView.setText(desc);
    }

    /**
     * Adds the card to the activity's content frame, below the status bar. Showing twice is a no-op.
     */
    public void show(Activity activity) {
        // A set parent means the card is already attached somewhere, so a second show() adds
        // nothing; a finishing activity is skipped too.
        if (activity == null || activity.isFinishing() || getParent() != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        int margin = dp(12);
        // The top margin adds the status bar height so the card starts below it, e.g. 33 + 66 = 99
        // px at density 2.75 with a 24 dp status bar.
        params.setMargins(margin, margin + statusBarHeight(), margin, 0);
        content.addView(this, params);
    }

    public void hide(Activity activity) {
        dismiss(activity);
    }

    public void dismiss(Activity activity) {
        // Removes the card from whatever parent holds it; when it is not shown the call does
        // nothing.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    private int statusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name; a lookup result of 0 means
        // no such resource, and the height counts as 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
