/*
 * Click handler that calls the activity's onFictionHeaderClick with the tapped view; it keeps no
 * state besides the activity.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class DoubleDeckTopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DoubleDeckCommentActivity activity;

    DoubleDeckTopClickListener(DoubleDeckCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Returns early, without calling the activity, when the proxy result is supported.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1615).isSupported) {
            return;
        }
        activity.onFictionHeaderClick(view);
    }
}
