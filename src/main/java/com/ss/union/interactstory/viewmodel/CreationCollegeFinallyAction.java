package com.ss.union.interactstory.viewmodel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Action;

/**
 * Calls hideLoadingOnFinally on the view model it was built with. It is created only inside this
 * package.
 */
public final class CreationCollegeFinallyAction implements Action {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CreationCollegeViewModel viewModel;

    CreationCollegeFinallyAction(CreationCollegeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() throws Exception {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11335).isSupported) {
            return;
        }
        // This is the only caller of hideLoadingOnFinally in these files.
        this.viewModel.hideLoadingOnFinally();
    }
}
