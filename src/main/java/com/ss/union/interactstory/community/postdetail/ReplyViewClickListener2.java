package com.ss.union.interactstory.community.postdetail;

import android.view.View;

/**
 * Reply click handler that passes the clicked view to onReplyClick.
 */
public final class ReplyViewClickListener2 implements View.OnClickListener {
    private final PostAllReplyFragment fragment;

    ReplyViewClickListener2(PostAllReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onReplyClick(v);
    }
}
