/*
 * Forwards the refresh layout's load-more callback to FansActivity.onLoadMore, which increments
 * the page number and requests the next page.
 */
package com.ss.union.interactstory.mine.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class FansLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    private final FansActivity fansActivity;

    FansLoadMoreListener(FansActivity fansActivity) {
        this.fansActivity = fansActivity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fansActivity.onLoadMore(refreshLayout);
    }
}
