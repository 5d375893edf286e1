/*
 * Observes values as an androidx.lifecycle Observer, casts each one to Boolean and hands it to the
 * fragment's onUpdateNoticeSwitchChanged.
 */
package com.ss.union.interactstory.mine;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * The type Flag changed observer.
 */
/* package */final class FlagChangedObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MineFragment fragment;

    /**
     * Instantiates a new Flag changed observer.
     */
    /* package */FlagChangedObserver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object flag) {
        if (PatchProxy.proxy(new Object[]{flag}, this, changeQuickRedirect, false, 7510).isSupported) {
            return;
        }
        // A null value passes through as null, and a non-Boolean value throws ClassCastException.
        fragment.onUpdateNoticeSwitchChanged((Boolean) flag);
    }
}
