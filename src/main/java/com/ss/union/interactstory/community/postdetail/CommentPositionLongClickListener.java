/*
 * Long-press handler that passes the parent comment, the reply, the position it was built with and
 * the pressed view to the static PostCommentsViewHolder.onReplyLongClick.
 */
package com.ss.union.interactstory.community.postdetail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class CommentPositionLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Comment parentComment;

    private final Comment replyComment;

    /**
     * Fixed when the listener is made, so it keeps the reply's position from that moment.
     */
    private final int position;

    CommentPositionLongClickListener(Comment parentComment, Comment replyComment, int position) {
        this.parentComment = parentComment;
        this.replyComment = replyComment;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2340);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The returned boolean tells the framework whether the long press was consumed.
        return PostCommentsViewHolder.onReplyLongClick(parentComment,
                replyComment, position, v);
    }
}
