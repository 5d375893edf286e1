/*
 * Runnable whose run asks the fragment to refreshScrollDistance, unless PatchProxy reports the
 * call as supported.
 */
package com.ss.union.interactstory.mine;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * The type Reload runnable.
 */
/* package */final class ReloadRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MineFragment fragment;

    /**
     * Instantiates a new Reload runnable.
     */
    /* package */ReloadRunnable(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7508).isSupported) {
            return;
        }
        // Holds a strong reference to the fragment for as long as the runnable itself is kept.
        fragment.refreshScrollDistance();
    }
}
