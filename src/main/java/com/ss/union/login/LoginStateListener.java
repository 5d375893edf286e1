/*
 * Single shared adapter that the LoginManager constructor registers with the account SDK; it
 * forwards each account event to LoginManager.onAccountEvent unless a hotfix patch handles it
 * first.
 */
package com.ss.union.login;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class LoginStateListener implements com.bytedance.sdk.account.a.b_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final com.bytedance.sdk.account.a.b_2 INSTANCE = new LoginStateListener();

    private LoginStateListener() {
    }

    @Override // com.bytedance.sdk.account.a.b_2
    public void a(com.bytedance.sdk.account.a.a_2 event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11588).isSupported) return;
        LoginManager.onAccountEvent(event);
    }
}
