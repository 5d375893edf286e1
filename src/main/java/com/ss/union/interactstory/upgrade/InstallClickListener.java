/*
 * Links the upgrade dialog's confirm action to installation: showUpgradeDialogIfNeed creates this
 * listener with the info being offered, and onConfirm asks the manager to close the dialog and
 * install the package downloaded for that info.
 */
package com.ss.union.interactstory.upgrade;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.upgrade.a.UpgradeInfo;

public final class InstallClickListener implements UpgradeDialog.ConfirmListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final UpgradeManager manager;
    private final UpgradeInfo upgradeInfo;

    InstallClickListener(UpgradeManager manager, UpgradeInfo upgradeInfo) {
        this.manager = manager;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10089).isSupported) {
            return;
        }
        this.manager.installUpgrade(upgradeInfo);
    }
}
