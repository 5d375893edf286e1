package com.ss.union.interactstory.ranking.fragment;

import androidx.annotation.NonNull;

/**
 * Forwards the layout's callback to RankingFragment.onLoadMore, which requests page type 3.
 */
public final class RefreshListener implements com.scwang.smart.refresh.layout.c.e {
    private final RankingFragment fragment;

    RefreshListener(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull com.scwang.smart.refresh.layout.a.f refreshLayout) {
        fragment.onLoadMore(refreshLayout);
    }
}
