package com.ss.union.interactstory.community.postdetail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.detail.CommentMenuHandler;
import com.ss.union.model.comment.Comment;

/**
 * Forwards a long press on the comment text to the holder. The holder's return value decides
 * whether the long click counts as consumed. Without a holder (reply header) it opens the floor menu.
 */
public final class CommentLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PostCommentsViewHolder holder;

    private final Comment comment;

    CommentLongClickListener(PostCommentsViewHolder holder, Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    CommentLongClickListener(Comment comment) {
        this(null, comment);
    }

    @Override
    public boolean onLongClick(View v) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2339);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (holder == null) {
            new CommentMenuHandler(v.getContext(), comment.getId(), comment, "post", "floor").showLongPressMenu();
            return true;
        }
        return holder.onHostTextLongClick(comment, v);
    }
}
