/*
 * On click, passes type, comment, section, index, commentId and the row's CommentItemBinding, plus
 * the view, to CommentsAdapter.onExpandClick, so the adapter receives the binding captured with
 * this listener.
 */
package com.ss.union.interactstory.comment.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.databinding.CommentItemBinding;
import com.ss.union.model.comment.Comment;

public final class CommentStyledClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentsAdapter actions;
    private final int section;
    private final Comment comment;
    private final int index;
    private final int type;
    private final long commentId;
    private final CommentItemBinding style;

    /**
     * The int arguments come as type, then section, then index, the order onExpandClick receives
     * them; topicId is stored as commentId and the binding is kept as style.
     */
    CommentStyledClickListener(CommentsAdapter actions, int type, Comment comment, int section, int index, long topicId, CommentItemBinding style) {
        this.actions = actions;
        this.type = type;
        this.comment = comment;
        this.section = section;
        this.index = index;
        this.commentId = topicId;
        this.style = style;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1703).isSupported) {
            return;
        }
        actions.onExpandClick(type, comment, section, index, commentId, style, view);
    }
}
