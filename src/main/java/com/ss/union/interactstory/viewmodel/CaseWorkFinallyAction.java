package com.ss.union.interactstory.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Action;

/**
 * Calls hideLoadingOnFinally on the view model it was built with. It is created only inside this
 * package.
 */
public final class CaseWorkFinallyAction implements Action {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CaseWorkViewModel viewModel;

    CaseWorkFinallyAction(CaseWorkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() throws Exception {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11327).isSupported) {
            return;
        }
        // This is the only caller of hideLoadingOnFinally in these files.
        this.viewModel.hideLoadingOnFinally();
    }
}
