/*
 * Hands each ReplyEvent delivered by an observed LiveData, the type
 * PostDetailViewModel.commentEvent carries, to the held fragment's onReplyEvent.
 */
package com.ss.union.interactstory.community.postdetail;

import androidx.lifecycle.Observer;

public final class ReplyEventObserver implements Observer<ReplyEvent> {
    private final PostAllReplyFragment fragment;

    ReplyEventObserver(PostAllReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ReplyEvent replyEvent) {
        fragment.onReplyEvent(replyEvent);
    }
}
