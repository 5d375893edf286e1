package com.ss.union.interactstory.detail.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.a.c_2;
import io.reactivex.c.d_2;

/**
 * Stateless singleton with a private constructor. It forwards the disposable to
 * CommentViewModel2.hideLoading, which is empty.
 */
public final class HideLoadingConsumer implements d_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final d_2 instance = new HideLoadingConsumer();

    private HideLoadingConsumer() {}

    @Override
    public void a(Object disposable) throws Exception {
        if (PatchProxy.proxy(new Object[] {disposable}, this, changeQuickRedirect, false, 5584).isSupported) {
            return;
        }

        CommentViewModel2.hideLoading((c_2)disposable);
    }
}
