/*
 * Hands a click on a reply's text to the holder's onReplyTextClick. It passes the reply's list
 * index, the reply itself and whether it answers another account, all fixed when buildReplyText
 * created the listener. If PatchProxy.proxy reports the call as supported, onClick returns
 * instead.
 */
package com.ss.union.interactstory.community.postdetail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class ReplyTextClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final PostCommentsViewHolder holder;
    /**
     * The reply's index in the list, not the adapter position. The holder uses it only for
     * tracking.
     */
    private final int position;
    private final Comment comment;
    private final boolean isToReply;

    ReplyTextClickListener(PostCommentsViewHolder holder, int position, Comment comment, boolean isToReply) {
        this.holder = holder;
        this.position = position;
        this.comment = comment;
        this.isToReply = isToReply;
    }

    @Override
    public void onClick(View it) {
        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 2333).isSupported) {
            return;
        }
        this.holder.onReplyTextClick(this.position, this.comment, this.isToReply, it);
    }
}
