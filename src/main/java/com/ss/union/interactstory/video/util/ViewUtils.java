/*
 * View helpers for bulk visibility changes, enlarging a view's touch area through its parent, and
 * dp-to-pixel conversion. expandTouchArea posts an ExpandTouchRunnable to the view's message
 * queue, so applyTouchDelegate reads the view's bounds later rather than during the call, then
 * installs a TouchDelegate on the parent.
 */
package com.ss.union.interactstory.video.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.AppContextHolder;

public class ViewUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void hideViews(View... views) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{views}, null, changeQuickRedirect, true, 11315);
        if (patchResult.isSupported) {
            return;
        }
        // Null entries are skipped and an empty call changes nothing; GONE also frees the view's
        // layout space, unlike INVISIBLE.
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void showViews(View... views) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{views}, null, changeQuickRedirect, true, 11313);
        if (patchResult.isSupported) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    // 在 View 布局完成后，通过父 View 的 TouchDelegate 扩大点击区域
    public static void expandTouchArea(final View targetView, final int expandPx) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{targetView, new Integer(expandPx)}, null, changeQuickRedirect, true, 11312);
        if (patchResult.isSupported) {
            return;
        }

        // A null target is ignored and nothing is posted.
        if (targetView == null) {
            return;
        }

        // Posting defers the bounds read so that a view not yet laid out does not give an empty
        // hit rect.
        targetView.post(new ExpandTouchRunnable(targetView, expandPx));
    }

    static final void applyTouchDelegate(View targetView, final int expandPx) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{targetView, new Integer(expandPx)}, null, changeQuickRedirect, true, 11316);
        if (patchResult.isSupported) {
            return;
        }

        // getHitRect gives the bounds in the parent's coordinates, then each side grows by
        // expandPx: a 40x40 view at (100,100) with expandPx 20 becomes (80,80)-(160,160); a
        // negative expandPx shrinks it.
        Rect bounds = new Rect();
        targetView.getHitRect(bounds);
        bounds.top -= expandPx;
        bounds.bottom += expandPx;
        bounds.left -= expandPx;
        bounds.right += expandPx;
        TouchDelegate touchDelegate = new TouchDelegate(bounds, targetView);
        // A View holds a single TouchDelegate, so expanding two children of the same parent leaves
        // only the last one active; if the parent is not a View, nothing is installed.
        if (targetView.getParent() instanceof View) {
            ((View) targetView.getParent()).setTouchDelegate(touchDelegate);
        }
    }

    public static int dpToPx(Context ctx, float dp) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{ctx, new Float(dp)}, null, changeQuickRedirect, true, 11314);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        // A null context falls back to the application from AppContextHolder.
        Context context = ctx == null ? AppContextHolder.getApplication() : ctx;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5 + 0.5 = 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
