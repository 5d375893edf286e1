/*
 * Handles the upgrade dialog's cancel action by handing it to the UpgradeManager that created this
 * listener, which records the dismissal and closes the dialog.
 */
package com.ss.union.interactstory.upgrade;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class CancelClickListener implements UpgradeDialog.CancelListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final UpgradeManager manager;

    CancelClickListener(UpgradeManager manager) {
        this.manager = manager;
    }


    @Override
    public void onCancel() {
        // If PatchProxy reports the call as supported, this body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10090).isSupported) {
            return;
        }
        this.manager.dismissUpgradeDialog();
    }
}
