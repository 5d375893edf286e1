/*
 * Pairs the activity with one comment so that a click calls onHeadClick with that comment and the
 * clicked view.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class DoubleDeckCommentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DoubleDeckCommentActivity activity;
    private final Comment comment;

    DoubleDeckCommentClickListener(DoubleDeckCommentActivity activity, Comment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // If PatchProxy.proxy reports isSupported, the method returns early and onHeadClick is not
        // invoked for this click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1616).isSupported) {
            return;
        }
        activity.onHeadClick(this.comment, view);
    }
}
