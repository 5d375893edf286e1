/*
 * Adapts the static FictionDetailViewModel.showLoading to RxJava's Consumer interface so it can be
 * passed as a callback through the shared instance.
 */
package com.ss.union.interactstory.detail.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Stateless singleton with a private constructor. It forwards the disposable to
 * FictionDetailViewModel.showLoading, which is empty.
 */
public final class ShowLoadingConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static final Consumer instance = new ShowLoadingConsumer();

    private ShowLoadingConsumer() {}

    @Override
    public void accept(Object disposable) throws Exception {
        if (PatchProxy.proxy(new Object[] {disposable}, this, changeQuickRedirect, false, 5586).isSupported) {
            return;
        }

        // A non-Disposable argument throws ClassCastException here, and nothing runs when
        // PatchProxy reports isSupported.
        FictionDetailViewModel.showLoading((Disposable)disposable);
    }
}
