package com.ss.union.interactstory.mine.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Load-more listener that forwards to FansActivity.onLoadMore.
 */
public final class FansLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    private final FansActivity fansActivity;

    FansLoadMoreListener(FansActivity fansActivity) {
        this.fansActivity = fansActivity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fansActivity.onLoadMore(refreshLayout);
    }
}
