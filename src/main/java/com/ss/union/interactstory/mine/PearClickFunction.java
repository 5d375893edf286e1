/*
 * Returns Object on both paths: either the fragment's result or, when PatchProxy reports the call
 * as supported, the proxy's result.
 */
package com.ss.union.interactstory.mine;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Function that forwards a view to MineFragment.onPearClick.
 */
/* package */final class PearClickFunction implements kotlin.jvm.functions.Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MineFragment fragment;

    /**
     * Instantiates a new Pear click function.
     */
    /* package */PearClickFunction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object t) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 7503);
        if (result.isSupported) {
            return result.result;
        }
        // An argument that is not a View throws ClassCastException before the fragment is called.
        return fragment.onPearClick((View) t);
    }
}
