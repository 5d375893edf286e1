/*
 * Click handler that forwards only the tapped view to the holder's onMoreClick.
 */
package com.ss.union.interactstory.community.postdetail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ReplyCountClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PostCommentsViewHolder holder;

    ReplyCountClickListener(PostCommentsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2341).isSupported) {
            return;
        }
        // Unlike the other click listeners in this package it holds no comment, so the holder gets
        // just the view.
        holder.onMoreClick(v);
    }
}
