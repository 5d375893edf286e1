/*
 * Carries a fixed comment so that clicking its view calls the activity's onContentClick with that
 * same comment and the view.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class DoubleDeckCommentItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DoubleDeckCommentActivity activity;
    private final Comment comment;

    DoubleDeckCommentItemClickListener(DoubleDeckCommentActivity activity, Comment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // An early return on a supported proxy result means onContentClick never sees this click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1617).isSupported) {
            return;
        }
        activity.onContentClick(this.comment, view);
    }
}
