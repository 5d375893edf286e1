package com.ss.union.interactstory.community.postdetail;

import android.view.View;

import com.ss.union.model.comment.Comment;

/**
 * Forwards a tap on the comment icon to the holder as a reply to the comment this listener was
 * built for.
 */
public final class CommentIconClickListener implements View.OnClickListener {
    private final PostCommentsViewHolder holder;
    private final Comment comment;

    CommentIconClickListener(PostCommentsViewHolder holder, Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        holder.onReplyClick(comment, v);
    }
}
