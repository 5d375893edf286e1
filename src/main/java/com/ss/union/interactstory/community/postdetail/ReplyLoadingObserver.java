/*
 * Hands each Boolean delivered by an observed LiveData to the held PostAllReplyFragment's
 * onLoadingChanged, which receives it as the progress flag.
 */
package com.ss.union.interactstory.community.postdetail;

import androidx.lifecycle.Observer;

public final class ReplyLoadingObserver implements Observer<Boolean> {
    private final PostAllReplyFragment fragment;

    ReplyLoadingObserver(PostAllReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean showProgress) {
        fragment.onLoadingChanged(showProgress);
    }
}
