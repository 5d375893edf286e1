package com.ss.union.interactstory.mine.message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class MessageFragmentConsumer
        implements io.reactivex.c.d_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MessageFragment fragment;
    /**
     * Fixed at construction and passed unchanged to every onLoadStart call.
     */
    private final int position;

    MessageFragmentConsumer(MessageFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void a(Object disposable) throws Exception {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 8147).isSupported) {
            return;
        }
        // The value must be an io.reactivex.a.c_2; any other type throws ClassCastException.
        fragment.onLoadStart(position, ((io.reactivex.a.c_2) disposable));
    }

}
