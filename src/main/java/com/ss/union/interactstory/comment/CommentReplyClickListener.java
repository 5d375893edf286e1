/*
 * Click listener that bind attaches to the like icon. It forwards the captured comment and
 * position to CommentViewHolder.onLikeIconClick, which runs the adapter's like flow through
 * handleLikeClick.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

/**
 * 点赞
 */
public final class CommentReplyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Comment comment;

    /**
     * The holder is passed along so the like flow can animate and update this row's icon and
     * count.
     */
    private final CommentAdapter.CommentViewHolder holder;

    private final int position;

    CommentReplyClickListener(CommentAdapter.CommentViewHolder holder, Comment comment, int position) {
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,1582).isSupported)return;
		holder.onLikeIconClick(comment, position, v);
    }
}
