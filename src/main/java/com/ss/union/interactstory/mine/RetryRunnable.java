/*
 * Runnable whose run makes the same refreshScrollDistance call as ReloadRunnable, behind its own
 * PatchProxy check.
 */
package com.ss.union.interactstory.mine;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * The type Retry runnable.
 */
/* package */final class RetryRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MineFragment fragment;

    /**
     * Instantiates a new Retry runnable.
     */
    /* package */RetryRunnable(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7509).isSupported) {
            return;
        }
        // Holds a strong reference to the fragment for as long as the runnable itself is kept.
        fragment.refreshScrollDistance();
    }
}
