/*
 * Acts as a Kotlin Function1 that casts its argument to View and returns whatever the fragment's
 * onTaskClick returns. When PatchProxy reports the call as supported, the proxy's own result is
 * returned instead.
 */
package com.ss.union.interactstory.mine;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/* package */final class TaskClickFunction implements kotlin.jvm.functions.Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MineFragment fragment;

    /* package */TaskClickFunction(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object t) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 7517);
        if (result.isSupported) {
            return result.result;
        }
        // An argument that is not a View throws ClassCastException before the fragment is reached.
        return fragment.onTaskClick((View) t);
    }
}
