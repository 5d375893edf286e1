// Stand-in for the standard display tools.
package com.bytedance.android.standard.tools.ui;

import android.content.Context;

public class DisplayUtils {
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
