/*
 * Colors an activity's status bar or makes it translucent, and reads status bar and navigation bar
 * sizes and visibility. setStatusBarColor and setTranslucent branch on API level: from 21 they
 * work through window flags and the status bar color; on 19 and 20 they set the translucent status
 * flag, and the color path also adds or recolors a placeholder view in the decor view. Both then
 * make the content view's child ViewGroups fit system windows. The status bar height is cached in
 * a static field after the first successful lookup, and navigation bar visibility is read from a
 * settings key chosen by device brand.
 */
package com.ss.union.widget.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.widget.R;

public class StatusBarUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Id set on the placeholder view so later calls find and recolor it instead of adding another.
     */
    private static final int fakeStatusBarViewId;
    /**
     * Cached status bar height in pixels; 0 means it has not yet been found.
     */
    private static int statusBarHeight;
    private static final int translucentViewId;

    public static void setStatusBarColor(Activity activity, int statusColor, int alpha) {
        if (PatchProxy.proxy(new Object[]{activity, new Integer(statusColor), new Integer(alpha)}, null, changeQuickRedirect, true, 12680).isSupported) {
            return;
        }
        // From API 21 the window draws the bar background itself, so the translucent flag is
        // cleared and the blended color set directly.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(blendColor(statusColor, alpha));
        } else if (Build.VERSION.SDK_INT >= 19) {
            // Pre-Lollipop: translucent status bar with a colored view placed under it
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // Reused when present; a placeholder left GONE is made visible again before being
            // recolored.
            View fakeStatusBarView = decorView.findViewById(fakeStatusBarViewId);
            if (fakeStatusBarView != null) {
                if (fakeStatusBarView.getVisibility() == View.GONE) {
                    fakeStatusBarView.setVisibility(View.VISIBLE);
                }
                fakeStatusBarView.setBackgroundColor(blendColor(statusColor, alpha));
            } else {
                // No placeholder yet on this activity, so one is appended to the decor view.
                decorView.addView(createFakeStatusBarView(activity, statusColor, alpha));
            }
            // Content children fit system windows so their content starts below the translucent
            // bar instead of under it.
            applyContentPadding(activity);
        }
    }

    public static void setTranslucent(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 12659).isSupported) {
            return;
        }
        // Any exception from the window calls is logged and swallowed, leaving the activity as it
        // was at that point.
        try {
            if (Build.VERSION.SDK_INT < 19) {
                return;
            }
            setTranslucentFlags(activity);
            applyContentPadding(activity);
        } catch (Exception e) {
            Log.e("u-app", "Exception:" + Log.getStackTraceString(e));
        }
    }

    /**
     * A full-width view as tall as the status bar. The id lets setStatusBarColor find and recolor
     * it later.
     */
    private static View createFakeStatusBarView(Activity activity, int statusColor, int alpha) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, new Integer(statusColor), new Integer(alpha)}, null, changeQuickRedirect, true, 12654);
        if (result.isSupported) {
            return (View) result.result;
        }
        View statusBarView = new View(activity);
        statusBarView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        statusBarView.setBackgroundColor(blendColor(statusColor, alpha));
        statusBarView.setId(fakeStatusBarViewId);
        return statusBarView;
    }

    // Darkens the color by the given alpha (0-255) and makes it fully opaque
    private static int blendColor(int color, int alpha) {
        // Zero alpha returns the color unchanged, keeping its own alpha byte.
        if (alpha == 0) {
            return color;
        }
        // Red, green and blue are each scaled by this factor and rounded by adding 0.5 before
        // truncation; e.g. alpha 51 gives factor 0.8, so a channel of 255 becomes 204.
        float factor = 1.0f - (alpha / 255.0f);
        return -16777216 | (((int) ((((color >> 16) & 255) * factor) + 0.5d)) << 16) | (((int) ((((color >> 8) & 255) * factor) + 0.5d)) << 8) | ((int) (((color & 255) * factor) + 0.5d));
    }

    private static void applyContentPadding(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 12669).isSupported) {
            return;
        }
        // Visits only the direct children of this view; children that are not ViewGroups are
        // skipped.
        ViewGroup rootView = (ViewGroup) activity.findViewById(16908290);
        int count = rootView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = rootView.getChildAt(i);
            if (child instanceof ViewGroup) {
                child.setFitsSystemWindows(true);
                ((ViewGroup) child).setClipToPadding(true);
            }
        }
    }

    private static void setTranslucentFlags(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 12667).isSupported) {
            return;
        }
        // From API 21 the window flags are cleared, system UI visibility flags are set on the
        // decor view and the status bar color is set to 0; below 21 only the translucent status
        // flag is added.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(201326592);
            window.getDecorView().setSystemUiVisibility(9472);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static int getStatusBarHeight(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12650);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Served from the cache once a positive height has been stored.
        int height = statusBarHeight;
        if (height > 0) {
            return height;
        }
        try {
            // Looks up the platform status_bar_height dimension by name; if it is missing the
            // cache stays 0 and 0 is returned, so the next call looks it up again.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return context.getResources().getDimensionPixelSize(R.dimen.is_dimen_24_dp);
        }
        return statusBarHeight;
    }

    public static void setStatusBarPadding(View view) {
        // A null view is ignored.
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 12648).isSupported || view == null) {
            return;
        }
        // Replaces all four paddings: the top becomes the status bar height and the others become
        // 0.
        view.setPadding(0, getStatusBarHeight(view.getContext()), 0, 0);
    }

    public static int getNavigationBarHeight(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12651);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A nonzero id only means the config_showNavigationBar resource exists; its boolean value
        // is not read, and the height comes from the navigation_bar_height dimension.
        int resourceId = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            return context.getResources().getDimensionPixelSize(context.getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
        }
        return 0;
    }

    public static boolean hasNavigationBar(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12645);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True unless the brand's settings key holds a nonzero value.
        return !isNavigationBarHiddenBySetting(context);
    }

    private static boolean isNavigationBarHiddenBySetting(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12657);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Reads the key from global settings with default 0; OPPO and VIVO brands overwrite it
        // with the value from secure settings. Any nonzero result counts as hidden.
        int state = Settings.Global.getInt(context.getContentResolver(), getNavigationBarSettingKey(), 0);
        String vendor = Build.BRAND;
        if (!TextUtils.isEmpty(vendor)) {
            if (vendor.equalsIgnoreCase("OPPO") || vendor.equalsIgnoreCase("VIVO")) {
                state = Settings.Secure.getInt(context.getContentResolver(), getNavigationBarSettingKey(), 0);
            }
        }
        return state != 0;
    }

    // Vendor-specific settings key that tells whether the navigation bar is hidden
    private static String getNavigationBarSettingKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12677);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty brand, Huawei, HONOR (matched case-sensitively, unlike the others) and every
        // unlisted brand fall back to navigationbar_is_min; for Nokia the key depends on whether
        // the API level is below 28.
        String vendor = Build.BRAND;
        if (TextUtils.isEmpty(vendor)) {
            return "navigationbar_is_min";
        }
        if (!vendor.equalsIgnoreCase("HUAWEI") && !"HONOR".equals(vendor)) {
            if (vendor.equalsIgnoreCase("XIAOMI")) {
                return "force_fsg_nav_bar";
            }
            if (vendor.equalsIgnoreCase("VIVO")) {
                return "navigation_gesture_on";
            }
            if (vendor.equalsIgnoreCase("OPPO")) {
                return "hide_navigationbar_enable";
            }
            if (vendor.equalsIgnoreCase("samsung")) {
                return "navigationbar_hide_bar_enabled";
            }
            if (vendor.equalsIgnoreCase("Nokia")) {
                return Build.VERSION.SDK_INT < 28 ? "navigation_bar_can_hiden" : "swipe_up_to_switch_apps_enabled";
            }
            return "navigationbar_is_min";
        }
        return "navigationbar_is_min";
    }

    static {
        // Both ids come from the library's resources and are fixed once, when the class loads.
        int i = R.id.statusbarutil_fake_status_bar_view;
        fakeStatusBarViewId = i;
        translucentViewId = R.id.statusbarutil_translucent_view;
    }
}
