package com.ss.union.interactstory.mine.message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Refresh-layout callback that hands the layout to fragment.refreshMessages. The patch proxy can
 * take the call over and skip it.
 */
public final class MessageFragmentLoadMoreListener
        implements com.scwang.smart.refresh.layout.c.g {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MessageFragment fragment;

    MessageFragmentLoadMoreListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(com.scwang.smart.refresh.layout.a.f layout) {
        if (PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 8144).isSupported) {
            return;
        }
        fragment.refreshMessages(layout);
    }

}
