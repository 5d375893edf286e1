// Stand-in for the standard UI tools.
package com.bytedance.android.standard.tools.ui;

import android.content.Context;

public class UIUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
