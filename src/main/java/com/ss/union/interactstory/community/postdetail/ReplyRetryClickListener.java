/*
 * Forwards each click on the view it is attached to, with that view, to the held fragment's
 * onRetryClick.
 */
package com.ss.union.interactstory.community.postdetail;

import android.view.View;

public final class ReplyRetryClickListener implements View.OnClickListener {
    private final PostAllReplyFragment fragment;

    ReplyRetryClickListener(PostAllReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onRetryClick(v);
    }
}
