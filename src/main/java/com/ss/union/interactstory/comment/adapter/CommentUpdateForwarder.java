/*
 * Implements CommentTarget.CommentClickListener by passing its stored commentId and the received
 * comment to the static CommentsAdapter.postCommentUpdate; no adapter instance is held.
 */
package com.ss.union.interactstory.comment.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.comment.event.CommentTarget;
import com.ss.union.model.comment.Comment;

public final class CommentUpdateForwarder implements CommentTarget.CommentClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final long commentId;

    CommentUpdateForwarder(long commentId) {
        this.commentId = commentId;
    }

    @Override
    public void onCommentClick(Comment comment) {
        // A supported proxy result returns before postCommentUpdate is called.
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 1707).isSupported) {
            return;
        }
        CommentsAdapter.postCommentUpdate(commentId, comment);
    }
}
