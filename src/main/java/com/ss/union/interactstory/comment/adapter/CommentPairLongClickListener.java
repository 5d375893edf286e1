/*
 * Long-press handler holding a comment, its replyComment and a position; the press is answered by
 * CommentsAdapter.onReplyItemClick, whose boolean becomes the consumed flag.
 */
package com.ss.union.interactstory.comment.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class CommentPairLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentsAdapter actions;
    private final Comment comment;
    private final Comment replyComment;
    private final int position;

    /**
     * Both Comment arguments share a type, so swapping comment and replyComment at a call site
     * compiles; their order here is the order onReplyItemClick receives them.
     */
    CommentPairLongClickListener(CommentsAdapter actions, Comment comment, Comment replyComment, int position) {
        this.actions = actions;
        this.comment = comment;
        this.replyComment = replyComment;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1708);
        // A supported proxy result must be a non-null Boolean to survive the cast and unboxing,
        // and onReplyItemClick is then not called.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return actions.onReplyItemClick(comment, replyComment, position, view);
    }
}
