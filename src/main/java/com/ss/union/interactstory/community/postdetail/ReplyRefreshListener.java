package com.ss.union.interactstory.community.postdetail;

/**
 * Delegates the single callback a to the fragment's onRefresh with the same layout.
 */
public final class ReplyRefreshListener implements com.scwang.smart.refresh.layout.c.e {
    private final PostAllReplyFragment fragment;

    ReplyRefreshListener(PostAllReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.scwang.smart.refresh.layout.a.f refreshLayout) {
        fragment.onRefresh(refreshLayout);
    }
}
