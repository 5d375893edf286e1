/*
 * Resizes an activity's first content child while the soft keyboard covers part of the window.
 * attach creates an instance that records the status bar height and registers a global layout
 * listener on that child. The first layout captures the child's full height. Every layout after
 * that compares the visible display frame with the root view height: the child shrinks to the
 * visible area when more than a quarter is covered and returns to its full height otherwise.
 */
package com.ss.union.interactstory.base;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class SoftKeyboardAdjuster {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;
    private View contentView;
    private int statusBarHeight;
    private int fullHeight;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentParams;
    /**
     * Ensures fullHeight is captured only once, on the first layout, before any keyboard resizing.
     */
    private boolean firstLayout = true;

    public static void attach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 935).isSupported) {
            return;
        }
        new SoftKeyboardAdjuster(activity);
    }

    private SoftKeyboardAdjuster(Activity activity) {
        // Looks up the platform status_bar_height dimension by name. If it is absent, the id is 0
        // and getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = activity.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(
                resourceId);
        this.activity = activity;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // Requires android.R.id.content to be a FrameLayout with at least one child. Listener and
        // resizing both target that first child.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 933).isSupported) {
                            return;
                        }
                        if (firstLayout) {
                            fullHeight = contentView.getHeight();
                            firstLayout = false;
                        }
                        adjustForKeyboard();
                    }
                });
        // adjustForKeyboard edits this same LayoutParams object in place, so the cast also
        // requires the child's parent params to be FrameLayout ones.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * 键盘弹起兼容
     */
    private void adjustForKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 936).isSupported) {
            return;
        }
        int visibleHeight = getVisibleHeight();
        // Unchanged visible height skips all work. This also keeps the requestLayout below from
        // retriggering itself through repeated global layouts.
        if (visibleHeight != lastVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDifference = rootViewHeight - visibleHeight;
            // Example: with a root of 2000 px and 1200 px visible, the difference of 800 exceeds
            // 500, so the height becomes 1200 plus the status bar height on API 19 and later. A
            // difference of 100 restores fullHeight.
            if (heightDifference > rootViewHeight / 4) {
                if (Build.VERSION.SDK_INT >= 19) {
                    contentParams.height = rootViewHeight - heightDifference + statusBarHeight;
                } else {
                    contentParams.height = rootViewHeight - heightDifference;
                }
            } else {
                contentParams.height = fullHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    /**
     * 获取当前可见区域高度
     */
    private int getVisibleHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 937);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // For example, a frame with top 60 and bottom 1260 gives 1200.
        return rect.bottom - rect.top;
    }
}
