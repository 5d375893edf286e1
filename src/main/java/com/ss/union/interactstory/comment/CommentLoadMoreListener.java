/*
 * Forwards the refresh layout's load-more callback to CommentFragment.onLoadMoreComments, which
 * fetches the next page of comments.
 */
package com.ss.union.interactstory.comment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class CommentLoadMoreListener implements OnLoadMoreListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final CommentFragment fragment;

    /**
     * Created in CommentFragment.initView and set as the layout's load-more listener; it keeps the
     * fragment for its whole life.
     */
    CommentLoadMoreListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (PatchProxy.proxy(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 1537).isSupported) {
            return;
        }
        fragment.onLoadMoreComments(refreshlayout);
    }
}
