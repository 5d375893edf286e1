/*
 * Refresh layout refresh listener that passes the RefreshLayout that fired to the fragment's
 * refreshMessages. The patch proxy can take over the call before that.
 */
package com.ss.union.interactstory.mine.message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class MessageFragmentRefreshListener
        implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MessageFragment fragment;

    MessageFragmentRefreshListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        if (PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 8145).isSupported) {
            return;
        }
        // The layout is forwarded as is, so the fragment receives the exact instance that fired
        // the callback.
        fragment.refreshMessages(layout);
    }

}
