/*
 * Static helpers that hide, toggle or probe the soft keyboard through the activity's
 * InputMethodManager, plus one that reports an analytics event when the comment keyboard is shown.
 * Each method first asks the patch proxy and returns early, or returns the proxy's result, when
 * the proxy reports the call as supported. The class keeps no state except the patch redirect and
 * the visibility threshold.
 */
package com.ss.union.login.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.appinfo.ActivityTracker;
import com.ss.union.core.event.PageEventReporter;

/**
 * Util to hide, toggle and track the soft keyboard.
 */
public class KeyboardUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static void hideKeyboard(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 11931).isSupported) {
            return;
        }
        // The context must be an Activity or null; a null context passes the cast and is skipped,
        // and any other context type makes the cast throw.
        Activity activity = (Activity) context;
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides only when the input method is active and some view holds focus, because the
            // hide request targets that focused view's window token.
            if (inputMethodManager != null && inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Hide keyboard for target View.
     */
    public static void hideKeyboardForView(Context context, View targetView) {
        if (PatchProxy.proxy(new Object[]{context, targetView}, null, patchRedirect, true, 11936).isSupported) {
            return;
        }
        Activity activity = ActivityTracker.getActivityFromContext(context);
        // Unlike hideKeyboard, this takes the window token from the given view, so it works even
        // when nothing in the activity is focused.
        if (activity != null && targetView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(targetView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Toggles the soft keyboard.
     *
     * @param context The context.
     */
    public static void toggleKeyboard(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 11935).isSupported) {
            return;
        }
        Activity activity = ActivityTracker.getActivityFromContext(context);
        if (activity != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // There is no isActive check here, so the toggle request is always sent once a
                // manager is found.
                inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
            }
        }
    }

    /**
     * Determines if keyboard is visible or not.
     * <p>
     * This method is not 100% accurate.
     */
    public static boolean isKeyboardVisible(final Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, patchRedirect, true, 11933);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The activity must be non-null. For example, a 2000-pixel decor view with a visible frame
        // bottom of 1400 gives 600, which meets the threshold, so the keyboard counts as visible;
        // a bottom of 1900 gives 100, so it counts as hidden.
        int rootViewHeight = activity.getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int visibleFrameHeight = rect.bottom;
        int maybeKeyboardHeight = rootViewHeight - visibleFrameHeight;
        // Not correct if visible window frame could be changed by others somehow.
        return maybeKeyboardHeight >= KEYBOARD_MIN_HEIGHT;
    }

    /**
     * Minimum gap, in pixels, between the decor view height and the visible frame bottom that
     * counts as a shown keyboard.
     */
    private static final int KEYBOARD_MIN_HEIGHT = 400;

    public static void trackCommentKeyboardShow(String commentType, String mode, long itemId, String preClickPos) {
        if (PatchProxy.proxy(new Object[]{commentType, mode, new Long(itemId), preClickPos}, null, patchRedirect, true, 11932).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("scene", commentType);
        bundle.putString("source", mode);
        // The item id is stored as its decimal string, like the other values in this bundle.
        bundle.putString("post_id", String.valueOf(itemId));
        bundle.putString("comment_target", preClickPos);
        PageEventReporter.reportEvent("comment_keyboard_show", bundle);
    }
}
