/*
 * Adapts the adapter's OnCommentActionListener contract to the activity: onCommentAction forwards
 * comment, position and action unchanged and returns the activity's boolean as its own.
 */
package com.ss.union.interactstory.comment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class DoubleDeckCommentLongClickCallback implements CommentAdapter.OnCommentActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DoubleDeckCommentActivity activity;

    DoubleDeckCommentLongClickCallback(DoubleDeckCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCommentAction(Comment comment, int position, String action) {
        // position is boxed into the argument array; a supported result is returned in place of
        // the activity's answer and must unbox to a non-null Boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{comment, new Integer(position), action}, this, changeQuickRedirect, false, 1614);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return activity.onCommentAction(comment, position, action);
    }
}
