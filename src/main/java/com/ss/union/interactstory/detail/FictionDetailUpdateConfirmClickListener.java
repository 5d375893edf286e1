/*
 * Click listener that forwards the update-confirm button's view to
 * FictionDetailActivity.onUpdateConfirmClick.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class FictionDetailUpdateConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FictionDetailActivity activity;

    FictionDetailUpdateConfirmClickListener(FictionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5055).isSupported) {
            return;
        }

        // The activity does all the work; this class holds nothing but the activity reference.
        activity.onUpdateConfirmClick(view);
    }
}
