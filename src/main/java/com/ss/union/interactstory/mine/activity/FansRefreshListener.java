/*
 * Forwards pull-to-refresh to FansActivity.onRefresh, which goes back to page 1, clears the cursor
 * and reloads the list.
 */
package com.ss.union.interactstory.mine.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class FansRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    private final FansActivity fansActivity;

    FansRefreshListener(FansActivity fansActivity) {
        this.fansActivity = fansActivity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fansActivity.onRefresh(refreshLayout);
    }
}
