/*
 * Adds a global layout listener on the root view that compares the root's height with the bottom
 * of the window's visible frame. It reports only when the shown or hidden result flips, passing
 * the keyboard height and how far the anchor must move up. The listener is removed when the anchor
 * detaches and added again when it reattaches. Each attachSoftInput call adds its own listener,
 * and all of them share this instance's keyboardVisible flag.
 */
package com.ss.union.interactstory.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the window's visible frame and reports when the soft keyboard shows or hides, with how
 * far a view must move up so that its bottom stays above the keyboard.
 */
public class KeyboardHelper {

    public interface ISoftInputChanged {
        void onChanged(boolean visible, int keyboardHeight, int moveHeight);
    }

    /**
     * Last reported state; it starts false, so a keyboard that is already hidden at the first
     * layout is not reported.
     */
    private boolean keyboardVisible;

    public void attachSoftInput(final View anchor, final ISoftInputChanged listener) {
        if (anchor == null || listener == null) {
            return;
        }
        final View rootView = anchor.getRootView();
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                rootView.getWindowVisibleDisplayFrame(frame);
                // Everything of the root below the visible frame's bottom is counted as keyboard.
                int keyboardHeight = rootView.getHeight() - frame.bottom;
                // Less than a sixth of the window is taken for bars, not a keyboard.
                boolean visible = keyboardHeight > rootView.getHeight() / 6;
                if (visible == keyboardVisible) {
                    return;
                }
                keyboardVisible = visible;
                int moveHeight = 0;
                if (visible) {
                    int[] location = new int[2];
                    anchor.getLocationInWindow(location);
                    // Example: an anchor at y=1500 with height 100 and a visible bottom of 1200
                    // must move 400; an anchor already above the frame gets 0.
                    moveHeight = Math.max(0, location[1] + anchor.getHeight() - frame.bottom);
                }
                listener.onChanged(visible, visible ? keyboardHeight : 0, moveHeight);
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before adding keeps a reattach from registering the listener twice.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
    }
}
