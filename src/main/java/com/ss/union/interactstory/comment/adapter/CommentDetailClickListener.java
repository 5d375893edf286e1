/*
 * Binds type, section, index, commentId and a comment to a click that calls
 * CommentsAdapter.onHostTextClick with them and the view.
 */
package com.ss.union.interactstory.comment.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class CommentDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentsAdapter actions;
    private final int section;
    private final int index;
    private final int type;
    private final long commentId;
    private final Comment comment;

    /**
     * This constructor takes type, then section, then index, the order onHostTextClick uses,
     * whereas CommentAvatarClickListener takes index before section; the topicId argument is kept
     * as commentId.
     */
    CommentDetailClickListener(CommentsAdapter actions, int type, int section, int index, long topicId, Comment comment) {
        this.actions = actions;
        this.section = section;
        this.index = index;
        this.type = type;
        this.commentId = topicId;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1704).isSupported) {
            return;
        }
        actions.onHostTextClick(type, section, index, commentId, comment, view);
    }
}
