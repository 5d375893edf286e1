// Stand-in for the standard UI tools (short name): dp to px.
package com.bytedance.android.standard.tools.g;

import android.content.Context;

public class a_2 {
    public static float a(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
