/*
 * Wraps the static FictionDetailViewModel.onLoadingCancelled as an RxJava Action so the shared
 * instance can be handed to reactive chains.
 */
package com.ss.union.interactstory.detail.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Action;

/**
 * Stateless singleton with a private constructor. It forwards to
 * FictionDetailViewModel.onLoadingCancelled, which is empty.
 */
public final class LoadingDismissAction implements Action {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final Action instance = new LoadingDismissAction();

    private LoadingDismissAction() {}

    @Override
    public void run() throws Exception {
        // When PatchProxy reports isSupported, onLoadingCancelled is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5585).isSupported) {
            return;
        }

        FictionDetailViewModel.onLoadingCancelled();
    }
}
