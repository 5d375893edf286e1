package com.ss.union.interactstory.utils;

import android.app.Activity;

/**
 * Immersive status bar for full-bleed pages: same rules as {@link StatusBarUtils#setStatusBarStyle}.
 */
public class ImmersionUtils {

    private ImmersionUtils() {
    }

    public static void setStatusBarStyle(Activity activity, int color, boolean whiteIcons, boolean fitSystemWindow) {
        StatusBarUtils.setStatusBarStyle(activity, color, whiteIcons, fitSystemWindow);
    }
}
