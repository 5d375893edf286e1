/*
 * Captures a comment, a replyComment, section, index, type and an expanded flag, then forwards all
 * of them with the view to CommentsAdapter.onReplyTextClick when clicked.
 */
package com.ss.union.interactstory.comment.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class CommentFullClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentsAdapter actions;
    private final Comment comment;
    private final Comment replyComment;
    private final int section;
    private final int index;
    private final int type;
    /**
     * Final, so every click reports the expanded value given at construction, however many times
     * the view is clicked.
     */
    private final boolean expanded;

    CommentFullClickListener(CommentsAdapter actions, Comment comment, Comment replyComment, int section, int index, int type, boolean expanded) {
        this.actions = actions;
        this.comment = comment;
        this.replyComment = replyComment;
        this.section = section;
        this.index = index;
        this.type = type;
        this.expanded = expanded;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1710).isSupported) {
            return;
        }
        actions.onReplyTextClick(comment, replyComment, section, index, type, expanded, view);
    }
}
