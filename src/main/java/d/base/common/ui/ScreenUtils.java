/*
 * Small screen-measurement helpers that read resources from the application or from a given
 * context.
 */
package d.base.common.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import com.ss.union.core.AppContextHolder;

/**
 * Screen size helpers.
 */
public class ScreenUtils {

    /** A tablet has a smallest screen width of at least 600dp. */
    public static boolean isTablet() {
        Context context = AppContextHolder.getApplication();
        // Without an application context there is no configuration to read, so the device counts
        // as not a tablet.
        if (context == null) {
            return false;
        }
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dp2px(Context context, float dp) {
        // applyDimension multiplies dp by the metrics' density and returns an unrounded float.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
