package com.ss.union.interactstory.mine.activity;

import com.scwang.smart.refresh.layout.a.f;

/**
 * Load-more listener that forwards to FansActivity.onLoadMore.
 */
public final class FansLoadMoreListener implements com.scwang.smart.refresh.layout.c.e {

    private final FansActivity fansActivity;

    FansLoadMoreListener(FansActivity fansActivity) {
        this.fansActivity = fansActivity;
    }

    @Override
    public void a(f refreshLayout) {
        fansActivity.onLoadMore(refreshLayout);
    }
}
