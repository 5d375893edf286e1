/*
 * Implements CommentMenuHandler's delete callback by handing each deleted comment to the
 * activity's onHostCommentDeleted, so the activity learns of deletions reported through that
 * callback.
 */
package com.ss.union.interactstory.comment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.detail.CommentMenuHandler;
import com.ss.union.model.comment.Comment;

public final class DoubleDeckCommentSelectListener implements CommentMenuHandler.CommentDeleteCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DoubleDeckCommentActivity activity;

    DoubleDeckCommentSelectListener(DoubleDeckCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentDeleted(Comment comment) {
        // When supported, the proxy result ends the call and the activity is not notified.
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 1621).isSupported) {
            return;
        }
        activity.onHostCommentDeleted(comment);
    }
}
