/*
 * Binds one comment and its list position to a click: onClick hands them, together with the
 * clicked view, to the view holder's onCommentClick.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class CommentButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentAdapter.CommentViewHolder listener;
    private final Comment comment;
    private final int position;

    CommentButtonClickListener(CommentAdapter.CommentViewHolder listener, Comment comment, int position) {
        this.listener = listener;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // When PatchProxy.proxy reports isSupported, the click ends here and onCommentClick is not
        // called; the view, changeQuickRedirect and the fixed id are what the proxy receives.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1583).isSupported) {
            return;
        }
        listener.onCommentClick(this.comment, this.position, view);
    }
}
