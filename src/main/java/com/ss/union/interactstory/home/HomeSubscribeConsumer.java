/*
 * RxJava Consumer that hands the Disposable it receives to the fragment's showFloatWindow.
 */
package com.ss.union.interactstory.home;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class HomeSubscribeConsumer implements Consumer {
    public static ChangeQuickRedirect changeRedirect;
    private final BaseHomeFragment fragment;

    HomeSubscribeConsumer(BaseHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) throws Exception {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeRedirect, false, 6290).isSupported) return;

        // A value that is not a Disposable throws ClassCastException from this cast, and the
        // fragment is not called.
        fragment.showFloatWindow((Disposable) obj);
    }
}
