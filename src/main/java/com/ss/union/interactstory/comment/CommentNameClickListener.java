/*
 * Click listener for a comment row's nickname. It keeps the holder, comment and position captured
 * at bind time and hands them to CommentViewHolder.onNameClick, which reports ITEM_CLICK_NAME when
 * a listener is set.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

/**
 * 昵称点击
 */
public final class CommentNameClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Comment comment;

    /**
     * The position at bind time, which is not updated if rows shift without a rebind.
     */
    private final int position;

    private final CommentAdapter.CommentViewHolder holder;

    CommentNameClickListener(CommentAdapter.CommentViewHolder holder, Comment comment, int position) {
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,1581).isSupported)return;
		holder.onNameClick(comment, position, v);
    }
}
