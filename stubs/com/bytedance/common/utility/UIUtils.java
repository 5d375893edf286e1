// Stand-in for the common UI utilities.
package com.bytedance.common.utility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class UIUtils {

    public static void setViewVisibility(View view, int visibility) {
        o.a(view, visibility);
    }

    public static float dip2Px(Context context, float dp) {
        return o.a(context, dp);
    }

    /** Sets the margins given; -3 keeps a margin as it is. */
    public static void updateLayoutMargin(View view, int left, int top, int right, int bottom) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(left == -3 ? lp.leftMargin : left, top == -3 ? lp.topMargin : top,
                right == -3 ? lp.rightMargin : right, bottom == -3 ? lp.bottomMargin : bottom);
        view.setLayoutParams(lp);
    }
}
