/*
 * Routes a click on its view to the activity's onBackClick, passing the view through; the listener
 * holds nothing but the activity reference.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class DoubleDeckBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DoubleDeckCommentActivity activity;

    DoubleDeckBackClickListener(DoubleDeckCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A supported PatchProxy.proxy result returns before onBackClick runs.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1622).isSupported) {
            return;
        }
        activity.onBackClick(view);
    }
}
