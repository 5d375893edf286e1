package com.ss.union.interactstory.ranking.fragment;

import androidx.annotation.NonNull;

/**
 * Forwards the layout's callback to RankingFragment.onLoadMore, which requests page type 3.
 */
public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    private final RankingFragment fragment;

    RefreshListener(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.onLoadMore(refreshLayout);
    }
}
