/*
 * Hands each Boolean delivered by an observed LiveData, unchanged, to the held
 * PostAllReplyFragment's onDataChanged.
 */
package com.ss.union.interactstory.community.postdetail;

import androidx.lifecycle.Observer;

public final class ReplyBooleanObserver implements Observer<Boolean> {
    private final PostAllReplyFragment fragment;

    ReplyBooleanObserver(PostAllReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean posted) {
        fragment.onDataChanged(posted);
    }
}
