/*
 * Long-press handler for a comment at a position; its return value is
 * CommentsAdapter.onContentLongClick's result, which the platform uses as the consumed flag.
 */
package com.ss.union.interactstory.comment.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class CommentBodyLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentsAdapter actions;
    private final Comment comment;
    private final int position;

    CommentBodyLongClickListener(CommentsAdapter actions, Comment comment, int position) {
        this.actions = actions;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1706);
        // A supported proxy result is returned instead and must unbox to a non-null Boolean;
        // onContentLongClick is then not called.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return actions.onContentLongClick(comment, position, view);
    }
}
