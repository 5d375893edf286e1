/*
 * Hands each Boolean delivered by an observed LiveData, unchanged, to the held
 * PostAllReplyFragment's onLoadMoreFinished.
 */
package com.ss.union.interactstory.community.postdetail;

import androidx.lifecycle.Observer;

public final class ReplyStateObserver implements Observer<Boolean> {
    private final PostAllReplyFragment fragment;

    ReplyStateObserver(PostAllReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        fragment.onLoadMoreFinished(aBoolean);
    }
}
