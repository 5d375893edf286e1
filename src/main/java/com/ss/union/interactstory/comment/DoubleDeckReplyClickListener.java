/*
 * Click listener bound to one Comment that calls DoubleDeckCommentActivity.onLikeClick with that
 * comment and the clicked view.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class DoubleDeckReplyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DoubleDeckCommentActivity activity;

    private final Comment comment;

    /**
     * The comment is fixed at construction, so a listener built for one row always reports that
     * row's comment.
     */
    DoubleDeckReplyClickListener(DoubleDeckCommentActivity activity, Comment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1628).isSupported) {
            return;
        }
        activity.onLikeClick(comment, v);
    }
}
