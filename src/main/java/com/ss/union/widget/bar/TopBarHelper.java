package com.ss.union.widget.bar;

import android.view.View;
import android.view.ViewGroup;

import com.ss.union.widget.util.WindowUtils;

/**
 * Top bars drawn under a transparent status bar: adjust() moves the bar's content below the
 * status bar by growing its top padding (and its height, when fixed) by the status bar height.
 */
public class TopBarHelper {

    private TopBarHelper() {
    }

    public static void adjust(View topBar) {
        if (topBar == null) {
            return;
        }
        int statusBarHeight = WindowUtils.getStatusBarHeight();
        if (statusBarHeight <= 0) {
            return;
        }
        topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + statusBarHeight,
                topBar.getPaddingRight(), topBar.getPaddingBottom());
        ViewGroup.LayoutParams lp = topBar.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            topBar.setLayoutParams(lp);
        }
    }
}
