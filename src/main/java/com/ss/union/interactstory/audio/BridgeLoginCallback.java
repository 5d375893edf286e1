/*
 * Adapts a bridge context to LoginManager's logout callback. The context is captured at
 * construction, and onResult passes it with the LoginResult to
 * EngineBridgeModule.sendLogoutResult, unless the patch proxy handles the call first.
 */
package com.ss.union.interactstory.audio;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.login.LoginManager;

public final class BridgeLoginCallback implements LoginManager.LogoutCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final com.bytedance.sdk.bridge.model.BridgeContext callback;

    BridgeLoginCallback(com.bytedance.sdk.bridge.model.BridgeContext callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(LoginManager.LoginResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7332).isSupported) {
            return;
        }
        EngineBridgeModule.sendLogoutResult(callback, result);
    }
}
