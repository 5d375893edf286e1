/*
 * Click handler that hands its comment and position, together with the clicked view, to
 * CommentsAdapter.onRepliesClick.
 */
package com.ss.union.interactstory.comment.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class CommentIndexClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentsAdapter actions;
    private final Comment comment;
    private final int position;

    CommentIndexClickListener(CommentsAdapter actions, Comment comment, int position) {
        this.actions = actions;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // When the proxy result is supported the method returns here, so onRepliesClick is skipped
        // for that click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1709).isSupported) {
            return;
        }
        actions.onRepliesClick(comment, position, view);
    }
}
