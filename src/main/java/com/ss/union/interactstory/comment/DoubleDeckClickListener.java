/*
 * Click listener that sends every click to DoubleDeckCommentActivity.onRetryClick along with the
 * clicked view.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class DoubleDeckClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DoubleDeckCommentActivity activity;

    /**
     * It keeps no state besides the activity, so one instance can serve several views.
     */
    DoubleDeckClickListener(DoubleDeckCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1624).isSupported) {
            return;
        }
        activity.onRetryClick(v);
    }
}
