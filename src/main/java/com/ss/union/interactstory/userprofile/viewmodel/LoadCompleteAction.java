/*
 * An RxJava Action that calls hideLoading on the view model it holds; UserProfileViewModel passes
 * it to doFinally, so it runs once the request succeeds, fails or is disposed.
 */
package com.ss.union.interactstory.userprofile.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 加载结束后隐藏加载状态
 */
public final class LoadCompleteAction implements io.reactivex.functions.Action {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final UserProfileViewModel viewModel;

    /**
     * The constructor is package-private, so only classes in this package can create the action.
     */
    LoadCompleteAction(UserProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10321).isSupported) {
            return;
        }
        viewModel.hideLoading();
    }
}
