/*
 * Click handler that hands the tapped view and the comment fixed at construction to the holder's
 * onReplyClick.
 */
package com.ss.union.interactstory.community.postdetail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class CommentReplyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PostCommentsViewHolder holder;

    private final Comment comment;

    CommentReplyClickListener(PostCommentsViewHolder holder, Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2336).isSupported) {
            return;
        }
        // holder is used without a null check, so it must be non-null when the listener is made.
        holder.onReplyClick(comment, v);
    }
}
