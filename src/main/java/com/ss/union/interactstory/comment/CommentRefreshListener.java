/*
 * Forwards pull-to-refresh callbacks from the refresh layout to CommentFragment.onPullRefresh,
 * which tracks the refresh and reloads the comments.
 */
package com.ss.union.interactstory.comment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class CommentRefreshListener implements OnRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final CommentFragment fragment;

    /**
     * Created in CommentFragment.initView; the fragment reference stays fixed for the listener's
     * life.
     */
    CommentRefreshListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (PatchProxy.proxy(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 1536).isSupported) {
            return;
        }
        fragment.onPullRefresh(refreshlayout);
    }
}
