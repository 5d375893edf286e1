/*
 * Passes each CommunityEvent it receives to the held PostDetailViewModel's onCommentEvent; the
 * view model subscribes one of these to the reply stream when it is built.
 */
package com.ss.union.interactstory.community.postdetail;

import com.ss.union.interactstory.community.CommunityEvent;

import io.reactivex.functions.Consumer;

public final class CommentEventConsumer implements Consumer<CommunityEvent> {
    private final PostDetailViewModel viewModel;

    CommentEventConsumer(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(CommunityEvent e) {
        viewModel.onCommentEvent(e);
    }
}
