/*
 * Observes values as an androidx.lifecycle Observer, casts each one to User and hands it to the
 * fragment's updateUser, unless PatchProxy reports the call as supported.
 */
package com.ss.union.interactstory.mine;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.User;

/**
 * The type User changed observer.
 */
/* package */final class UserChangedObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MineFragment fragment;

    /**
     * Instantiates a new User changed observer.
     */
    /* package */UserChangedObserver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 7501).isSupported) {
            return;
        }
        // A null value passes through as null, and a value of another type throws
        // ClassCastException.
        fragment.updateUser((User) t);
    }
}
