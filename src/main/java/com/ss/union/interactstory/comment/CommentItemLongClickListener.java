/*
 * Binds a comment and its position to a long press; onLongClick returns the view holder's
 * onItemLongClick answer, which tells the platform whether the long press was consumed.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class CommentItemLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentAdapter.CommentViewHolder listener;
    private final Comment comment;
    private final int position;

    CommentItemLongClickListener(CommentAdapter.CommentViewHolder listener, Comment comment, int position) {
        this.listener = listener;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1585);
        // When supported, the proxy's own result is returned instead; the cast and unboxing
        // require result.result to be a non-null Boolean, and onItemLongClick is not called.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.listener.onItemLongClick(this.comment, this.position, view);
    }
}
