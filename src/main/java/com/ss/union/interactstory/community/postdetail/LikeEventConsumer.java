/*
 * Passes each CommunityEvent it receives to the held PostDetailViewModel's onLikeEvent; the view
 * model subscribes one of these to the follow stream when it is built.
 */
package com.ss.union.interactstory.community.postdetail;

import com.ss.union.interactstory.community.CommunityEvent;

import io.reactivex.functions.Consumer;

public final class LikeEventConsumer implements Consumer<CommunityEvent> {
    private final PostDetailViewModel viewModel;

    LikeEventConsumer(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(CommunityEvent e) {
        viewModel.onLikeEvent(e);
    }
}
