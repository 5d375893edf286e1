/*
 * Forwards each click, with the clicked view, to the held PostAllReplyFragment's onReplyClick.
 */
package com.ss.union.interactstory.community.postdetail;

import android.view.View;

public final class ReplyEditClickListener implements View.OnClickListener {
    private final PostAllReplyFragment fragment;

    ReplyEditClickListener(PostAllReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onReplyClick(v);
    }
}
