/*
 * Lets RoleDetailDialog ask for a login without knowing the activity: doLogin forwards to
 * FictionDetailActivity.onLoginRequired.
 */
package com.ss.union.interactstory.detail;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.ui.dialog.RoleDetailDialog;

public final class FictionDetailLoginProvider implements RoleDetailDialog.LoginProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FictionDetailActivity activity;

    FictionDetailLoginProvider(FictionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doLogin() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5057).isSupported) {
            return;
        }

        // The activity decides how login happens; this class only relays the request.
        activity.onLoginRequired();
    }
}
