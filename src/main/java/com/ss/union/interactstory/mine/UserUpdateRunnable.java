/*
 * Runnable that delivers the User captured at construction to the fragment's onUserChanged
 * whenever run is called.
 */
package com.ss.union.interactstory.mine;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.User;

/**
 * The type User update runnable.
 */
/* package */final class UserUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MineFragment fragment;
    private final User user;

    /**
     * Instantiates a new User update runnable.
     */
    /* package */UserUpdateRunnable(MineFragment fragment, User user) {
        this.fragment = fragment;
        // The reference is stored as given, so run passes the same User object, including any
        // changes made to it since construction.
        this.user = user;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7504).isSupported) {
            return;
        }
        // Each run sends the same user again, so running it twice calls onUserChanged twice with
        // that object.
        fragment.onUserChanged(user);
    }
}
