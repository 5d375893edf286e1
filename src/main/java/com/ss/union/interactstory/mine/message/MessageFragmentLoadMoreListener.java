/*
 * Refresh layout load-more listener that passes the RefreshLayout that fired to the fragment's
 * loadMore. The patch proxy can take over the call before that.
 */
package com.ss.union.interactstory.mine.message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class MessageFragmentLoadMoreListener
        implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MessageFragment fragment;

    MessageFragmentLoadMoreListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        if (PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 8144).isSupported) {
            return;
        }
        // The layout is forwarded as is, so the fragment receives the exact instance that fired
        // the callback.
        fragment.loadMore(layout);
    }

}
