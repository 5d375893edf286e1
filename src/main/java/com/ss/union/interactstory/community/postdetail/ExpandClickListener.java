/*
 * Hands a click on the full-text toggle to the holder's onContentToggle, together with the comment
 * and binding captured when the row was bound. The toggle therefore acts on the row as it was at
 * bind time. When PatchProxy.proxy reports the call as supported, onClick returns without
 * forwarding.
 */
package com.ss.union.interactstory.community.postdetail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.databinding.CommentItemBinding;
import com.ss.union.model.comment.Comment;

public final class ExpandClickListener implements View.OnClickListener {

    /**
     * Shared by every instance. It is passed to PatchProxy.proxy on each click.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PostCommentsViewHolder holder;
    private final Comment comment;
    private final CommentItemBinding binding;

    ExpandClickListener(PostCommentsViewHolder holder, Comment comment, CommentItemBinding binding) {
        this.holder = holder;
        this.comment = comment;
        this.binding = binding;
    }

    @Override
    public void onClick(View it) {
        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 2331).isSupported) {
            return;
        }
        this.holder.onContentToggle(this.comment, this.binding, it);
    }
}
