/*
 * Hands a click on the like icon to the holder's onLikeClick, with the comment captured at bind
 * time. The holder then checks login and runs the like request. If PatchProxy.proxy reports the
 * call as supported, onClick skips forwarding.
 */
package com.ss.union.interactstory.community.postdetail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class LikeClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final PostCommentsViewHolder holder;
    private final Comment comment;

    LikeClickListener(PostCommentsViewHolder holder, Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View it) {
        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 2332).isSupported) {
            return;
        }
        this.holder.onLikeClick(this.comment, it);
    }
}
