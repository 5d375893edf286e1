package com.ss.union.interactstory.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar of the app's pages: the page draws under the bar, which takes the given color, with
 * white or dark icons.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * @param color          status bar color
     * @param whiteIcons     white icons (for dark or picture headers); false gives dark icons
     * @param fitSystemWindow keep the content below the bar instead of under it
     */
    public static void setStatusBarStyle(Activity activity, int color, boolean whiteIcons, boolean fitSystemWindow) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (fitSystemWindow) {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (whiteIcons) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setStatusBar(Activity activity, int color, boolean whiteIcons, boolean fitSystemWindow) {
        setStatusBarStyle(activity, color, whiteIcons, fitSystemWindow);
    }

    public static void applyTransparentStatusBar(Activity activity, int color, boolean whiteIcons, boolean fitSystemWindow) {
        setStatusBarStyle(activity, color, whiteIcons, fitSystemWindow);
    }

    /** Transparent bar with dark icons, the page drawn under it. */
    public static void setupStatusBar(Activity activity) {
        setStatusBarStyle(activity, Color.TRANSPARENT, false, false);
    }

    public static void setTranslucentStatusBar(Activity activity) {
        setupStatusBar(activity);
    }

    /** Changes only the bar's color. */
    public static void setColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setStatusBarColor(color);
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
