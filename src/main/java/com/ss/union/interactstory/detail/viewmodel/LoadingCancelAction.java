/*
 * Wraps the static FictionDetailViewModel.dismissLoading as an RxJava Action so it can be passed
 * as a callback through the shared instance.
 */
package com.ss.union.interactstory.detail.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Action;

/**
 * Stateless singleton with a private constructor. It forwards to
 * FictionDetailViewModel.dismissLoading, which is empty.
 */
public final class LoadingCancelAction implements Action {
    public static ChangeQuickRedirect changeQuickRedirect;

    static final Action instance = new LoadingCancelAction();

    private LoadingCancelAction() {}

    @Override
    public void run() throws Exception {
        // When PatchProxy reports isSupported, dismissLoading is not called.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5587).isSupported) {
            return;
        }

        FictionDetailViewModel.dismissLoading();
    }
}
