/*
 * Forwards the Disposable from a doOnSubscribe callback to CreationCollegeViewModel.showLoading,
 * so loading begins as soon as a college-content request is subscribed.
 */
package com.ss.union.interactstory.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class CreationCollegeLoadingConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CreationCollegeViewModel viewModel;

    CreationCollegeLoadingConsumer(CreationCollegeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) throws Exception {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 11334).isSupported) {
            return;
        }
        // doOnSubscribe always passes a Disposable, which is why casting the raw Object argument
        // holds.
        this.viewModel.showLoading((Disposable) obj);
    }
}
