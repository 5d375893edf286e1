package com.ss.union.interactstory.detail.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.c.a_2;

/**
 * Stateless singleton with a private constructor. It forwards to CommentViewModel2.dismissLoading,
 * which is empty.
 */
public final class LoadingCancelAction implements a_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static final a_2 instance = new LoadingCancelAction();

    private LoadingCancelAction() {}

    @Override
    public void a() throws Exception {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5587).isSupported) {
            return;
        }

        CommentViewModel2.dismissLoading();
    }
}
