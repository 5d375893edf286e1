package com.ss.union.interactstory.mine.activity;

import com.scwang.smart.refresh.layout.a.f;

/**
 * Pull-to-refresh listener that forwards to FansActivity.onRefresh.
 */
public final class FansRefreshListener implements com.scwang.smart.refresh.layout.c.g {

    private final FansActivity fansActivity;

    FansRefreshListener(FansActivity fansActivity) {
        this.fansActivity = fansActivity;
    }

    @Override
    public void b(f refreshLayout) {
        fansActivity.onRefresh(refreshLayout);
    }
}
