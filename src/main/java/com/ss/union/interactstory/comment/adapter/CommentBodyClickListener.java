/*
 * On click, forwards the captured comment, section, index, type and commentId plus the clicked
 * view to CommentsAdapter.onReplyClick.
 */
package com.ss.union.interactstory.comment.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class CommentBodyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentsAdapter actions;
    private final Comment comment;
    private final int section;
    private final int index;
    private final int type;
    private final long commentId;

    /**
     * Constructor order (comment, section, index, type, topicId) matches onReplyClick's order;
     * topicId is kept as commentId, and since three arguments are plain ints, swapping two at a
     * call site still compiles.
     */
    CommentBodyClickListener(CommentsAdapter actions, Comment comment, int section, int index, int type, long topicId) {
        this.actions = actions;
        this.comment = comment;
        this.section = section;
        this.index = index;
        this.type = type;
        this.commentId = topicId;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1705).isSupported) {
            return;
        }
        actions.onReplyClick(comment, section, index, type, commentId, view);
    }
}
