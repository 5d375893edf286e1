/*
 * Captures a comment's type, index, section, commentId and the Comment itself when built, and on
 * each click replays them with the view to CommentsAdapter.onItemClick.
 */
package com.ss.union.interactstory.comment.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class CommentAvatarClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentsAdapter actions;
    private final int section;
    private final int index;
    private final int type;
    private final long commentId;
    private final Comment comment;

    /**
     * Arguments arrive as type, index, section, the same order onItemClick receives them; the
     * topicId argument is stored in commentId.
     */
    CommentAvatarClickListener(CommentsAdapter actions, int type, int index, int section, long topicId, Comment comment) {
        this.actions = actions;
        this.type = type;
        this.index = index;
        this.section = section;
        this.commentId = topicId;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1702).isSupported) {
            return;
        }
        actions.onItemClick(type, index, section, commentId, comment, view);
    }
}
