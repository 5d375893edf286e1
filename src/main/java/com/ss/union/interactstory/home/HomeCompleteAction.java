/*
 * RxJava Action whose run closes the fragment's float window through dismissFloatWindow. It holds
 * no state besides the fragment and does nothing when the PatchProxy hook handles the call.
 */
package com.ss.union.interactstory.home;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class HomeCompleteAction implements io.reactivex.functions.Action {
    public static ChangeQuickRedirect changeRedirect;
    private final BaseHomeFragment fragment;

    HomeCompleteAction(BaseHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6291).isSupported) return;

        fragment.dismissFloatWindow();
    }
}
