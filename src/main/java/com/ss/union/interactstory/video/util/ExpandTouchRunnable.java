/*
 * Deferred task that ViewUtils.expandTouchArea posts to the target view; when run it calls
 * ViewUtils.applyTouchDelegate with the view and padding captured at construction. The constructor
 * is package-private, so it is created only from this package.
 */
package com.ss.union.interactstory.video.util;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ExpandTouchRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final View targetView;
    private final int expandPx;

    ExpandTouchRunnable(View targetView, int expandPx) {
        this.targetView = targetView;
        this.expandPx = expandPx;
    }

    @Override
    public void run() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11311);
        if (patchResult.isSupported) {
            return;
        }
        // The view is held until the posted task runs; the bounds are read at this point, not when
        // the task was created.
        ViewUtils.applyTouchDelegate(targetView, expandPx);
    }
}
