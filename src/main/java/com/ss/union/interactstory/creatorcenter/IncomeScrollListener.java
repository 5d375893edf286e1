/*
 * Passes each scroll change of the page's NestedScrollView, with all five arguments unchanged, to
 * IncomeActivity.onScrollChanged, which sets the title bar colour from scrollY. The listener holds
 * only the activity it was built with.
 */
package com.ss.union.interactstory.creatorcenter;

import androidx.core.widget.NestedScrollView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class IncomeScrollListener implements NestedScrollView.OnScrollChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final IncomeActivity activity;

    IncomeScrollListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (PatchProxy.proxy(new Object[]{view, scrollX, scrollY, oldScrollX, oldScrollY},
                this,
                changeQuickRedirect,
                false,
                3446).isSupported) {
            return;
        }

        this.activity.onScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
