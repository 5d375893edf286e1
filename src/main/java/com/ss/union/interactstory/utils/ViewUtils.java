package com.ss.union.interactstory.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.comment.stat.CommentTextUtils;

/**
 * user interface utilities.
 */
public class ViewUtils {
    /**
     * When this is non-null, each method below first offers the call to PatchProxy; if the result
     * is marked supported, that result is returned and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * last click time stamp.
     */
    public static long lastClickTime;

    /**
     * check is rapid click.
     * @return true if rapid click, otherwise false.
     */
    public static boolean isRapidClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10862);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        long currentTime = System.currentTimeMillis();
        long interval = 100L;

        if (currentTime - lastClickTime < interval) {
            return true;
        }

        // Only an accepted click updates the timestamp.
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    /**
     * show dialog if activity is not null and not finish.
     * @param activity activity
     * @param dialog dialog
     */
    public static void showDialog(Activity activity, Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{activity, dialog}, null, changeQuickRedirect, true, 10865).isSupported) {
            return;
        }
        if (activity == null || activity.isFinishing() || dialog == null) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * dismiss dialog if activity is not null and not finish.
     * @param activity activity
     * @param dialog dialog
     */
    public static void dismissDialog(Activity activity, Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{activity, dialog}, null, changeQuickRedirect, true, 10858).isSupported) {
            return;
        }
        if (activity == null || activity.isFinishing() || dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Return whether any part of the view is visible.
     *
     * @param view The view.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isViewVisible(final View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 10864);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A percent of 0 reduces this to "any non-empty visible rect while the window has focus".
        return isViewVisibleArea(view, 0);
    }

    /**
     * Return whether at least the given percent of the view's area is visible.
     *
     * @param view    The view.
     * @param percent The percent of view's area.
     * @return {@code true}: yes<br>{@code false}: no
     **/
    public static boolean isViewVisibleArea(final View view, final int percent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(percent)}, null,
                changeQuickRedirect, true, 10863);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (view == null) {
            return false;
        }
        if (view.getVisibility() != View.VISIBLE || view.getParent() == null) {
            return false;
        }
        if (!view.hasWindowFocus()) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        // The widths and heights are multiplied as longs so large views cannot overflow int.
        long visibleArea = (long) rect.height() * rect.width();
        long totalArea = (long) view.getHeight() * view.getWidth();
        if (totalArea <= 0) {
            return false;
        }
        // Cross-multiplying avoids division. For example, a 200x100 view with a 200x60 visible
        // rect gives 1,200,000 >= 50 * 20,000, so 50 and 60 pass and 61 fails.
        return 100 * visibleArea >= percent * totalArea;
    }

    /**
     * set views visibility is gone.
     * @param views view array.
     */
    public static void hideViews(View... views) {
        if (PatchProxy.proxy(new Object[]{views}, null, changeQuickRedirect, true, 10860).isSupported) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * set views visibility is visible.
     * @param views view array.
     */
    public static void showViews(View... views) {
        if (PatchProxy.proxy(new Object[]{views}, null, changeQuickRedirect, true, 10857).isSupported) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the like count text and adjusts the right margin by the length of the formatted count.
     */
    public static void setLikeCountText(TextView textView, int likeNum) {
        if (PatchProxy.proxy(new Object[]{textView, new Integer(likeNum)}, null, changeQuickRedirect, true, 10855)
                .isSupported) {
            return;
        }
        Context context = textView.getContext();
        String countStr = CommentTextUtils.formatLikes(context, likeNum);
        textView.setText(likeNum <= 0 ? context.getResources().getString(R.string.is_detail_comment_liked) : countStr);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        // Margin tiers: up to 2 characters without "w" gets 16dp; exactly 2 with "w", or 3
        // without, gets 24dp; anything else gets 32dp.
        if (countStr.length() <= 2 && !countStr.contains("w")) {
            layoutParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp);
        } else if (countStr.length() == 2 && countStr.contains("w")
                || (countStr.length() == 3 && !countStr.contains("w"))) {
            layoutParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_24_dp);
        } else {
            layoutParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_32_dp);
        }
        // The layout params must be set again for the new margin to take effect.
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Return the activity by view's context.
     *
     * @param view The view.
     * @return the activity by view's context.
     */
    public static Activity getActivity(final View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 10859);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        Context context = view.getContext();
        // Activity is itself a ContextWrapper, so it has to be checked before unwrapping.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Return the activity by context.
     *
     * @param context The context.
     * @return the activity by context.
     */
    public static Activity getActivity(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 10861);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
