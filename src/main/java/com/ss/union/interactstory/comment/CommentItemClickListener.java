/*
 * Binds one comment and its position to a click on the item: onClick passes them, with the clicked
 * view, to the view holder's onItemClick.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class CommentItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentAdapter.CommentViewHolder listener;
    private final Comment comment;
    private final int position;

    CommentItemClickListener(CommentAdapter.CommentViewHolder listener, Comment comment, int position) {
        this.listener = listener;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A supported PatchProxy.proxy result short-circuits the click, so onItemClick is skipped
        // entirely for that tap.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1584).isSupported) {
            return;
        }
        listener.onItemClick(this.comment, this.position, view);
    }
}
