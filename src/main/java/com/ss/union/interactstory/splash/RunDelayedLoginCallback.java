/*
 * Login callback that carries a Runnable through a user login. On success it hands the runnable
 * and the logged-in user to SplashActivity.runDelayed. On cancel it passes itself to
 * CallbackNotifier instead, and the runnable is not touched on that path.
 */
package com.ss.union.interactstory.splash;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.User;
import com.ss.union.user.callback.CallbackNotifier;
import com.ss.union.user.callback.UserCallback;

public final class RunDelayedLoginCallback implements UserCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Runnable runnable;

    RunDelayedLoginCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // com.ss.union.user.callback.UserCallback
    public final void onSuccess(User user) {
        // A supported patch proxy result returns before the runnable is handed on.
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 9134).isSupported) {
            return;
        }
        SplashActivity.runDelayed(this.runnable, user);
    }

    @Override // com.ss.union.user.callback.UserCallback
    public final void onCancel() {
        // The cancel path is skipped as well when the proxy reports this call as supported.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9135).isSupported) {
            return;
        }
        CallbackNotifier.notifyCallback(this);
    }
}
