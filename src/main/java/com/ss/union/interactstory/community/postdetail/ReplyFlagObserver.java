/*
 * Hands each Boolean delivered by an observed LiveData, unchanged, to the held
 * PostAllReplyFragment's onLoadMoreVisibilityChanged.
 */
package com.ss.union.interactstory.community.postdetail;

import androidx.lifecycle.Observer;

public final class ReplyFlagObserver implements Observer<Boolean>{
    private final PostAllReplyFragment fragment;

    ReplyFlagObserver(PostAllReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean flag) {
        fragment.onLoadMoreVisibilityChanged(flag);
    }
}
