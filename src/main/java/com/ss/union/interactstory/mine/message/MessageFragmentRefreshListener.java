package com.ss.union.interactstory.mine.message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Refresh-layout callback that hands the layout to fragment.loadMore. The patch proxy can take the
 * call over and skip it.
 */
public final class MessageFragmentRefreshListener
        implements com.scwang.smart.refresh.layout.c.e {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MessageFragment fragment;

    MessageFragmentRefreshListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.scwang.smart.refresh.layout.a.f layout) {
        if (PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 8145).isSupported) {
            return;
        }
        fragment.loadMore(layout);
    }

}
