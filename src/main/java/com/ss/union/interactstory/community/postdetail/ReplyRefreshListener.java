/*
 * Although registered as a load-more listener, it forwards each onLoadMore callback to the held
 * fragment's onRefresh, passing the same RefreshLayout.
 */
package com.ss.union.interactstory.community.postdetail;

public final class ReplyRefreshListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    private final PostAllReplyFragment fragment;

    ReplyRefreshListener(PostAllReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.onRefresh(refreshLayout);
    }
}
