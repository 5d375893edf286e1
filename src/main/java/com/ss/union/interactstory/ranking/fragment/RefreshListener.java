/*
 * RankingFragment.setupListeners registers this on the refresh layout in the same step that
 * enables load-more. Pull-to-refresh uses a separate anonymous listener there.
 */
package com.ss.union.interactstory.ranking.fragment;

import androidx.annotation.NonNull;

/**
 * Forwards the layout's load-more callback to RankingFragment.onLoadMore, which requests page type 3.
 */
public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    private final RankingFragment fragment;

    RefreshListener(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.onLoadMore(refreshLayout);
    }
}
