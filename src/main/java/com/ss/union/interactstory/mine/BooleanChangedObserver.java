/*
 * Receives values as an androidx.lifecycle Observer, casts each one to Boolean and passes it to
 * the fragment's refreshTaskEntry. When PatchProxy reports the call as supported, the fragment is
 * not called.
 */
package com.ss.union.interactstory.mine;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * The type Boolean changed observer.
 */
/* package */final class BooleanChangedObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MineFragment fragment;

    /**
     * Instantiates a new Boolean changed observer.
     */
    /* package */BooleanChangedObserver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {
        if (PatchProxy.proxy(new Object[]{it}, this, changeQuickRedirect, false, 7502).isSupported) {
            return;
        }
        // A null value is passed on as null. A value of any other type throws ClassCastException
        // here.
        fragment.refreshTaskEntry((Boolean) it);
    }
}
