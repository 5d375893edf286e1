/*
 * Forwards each click on the view it is attached to into the privacy dialog's onRightClick
 * handler, passing the clicked view along.
 */
package com.ss.union.interactstory.splash;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class PrivacyDialogRightClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PrivacyDialog privacyDialog;

    PrivacyDialogRightClickListener(PrivacyDialog privacyDialog) {
        this.privacyDialog = privacyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When the patch proxy reports this call as supported, the method returns and the dialog
        // handler is not called.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9098).isSupported) {
            return;
        }
        this.privacyDialog.onRightClick(view);
    }
}
