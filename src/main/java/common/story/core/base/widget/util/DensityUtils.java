/*
 * Converts dp to pixels using the context's display density.
 */
package common.story.core.base.widget.util;

import android.content.Context;

/**
 * dp to px with the context's display density.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dp(Context context, float dp) {
        // Adding 0.5 before truncating rounds the value: 10dp at density 2.75 is 27.5, giving 28.
        return (int) (dp2px(context, dp) + 0.5f);
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
