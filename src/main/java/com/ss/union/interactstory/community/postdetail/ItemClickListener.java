/*
 * Hands a click on a whole comment row to the holder's onItemClick, with the comment captured at
 * bind time. If PatchProxy.proxy reports the call as supported, onClick returns before forwarding.
 */
package com.ss.union.interactstory.community.postdetail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class ItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final PostCommentsViewHolder holder;
    private final Comment comment;

    ItemClickListener(PostCommentsViewHolder holder, Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View it) {
        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 2334).isSupported) {
            return;
        }
        this.holder.onItemClick(this.comment, it);
    }
}
