package com.ss.union.interactstory;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.upgrade.UpgradeManager;
import com.ss.union.interactstory.upgrade.a.UpgradeInfo;

/**
 * Calls showUpgradeDialog with the UpgradeInfo captured at construction. A later run still delivers
 * that same object, even if newer info has arrived since.
 */
public final class MainActivityUpgradeRunnable implements Runnable {
    /** static field for hotfix patch. **/
    public static ChangeQuickRedirect quickRedirect;

    private final UpgradeManager.UpgradeCallback activity;

    private final UpgradeInfo upgradeInfo;

    MainActivityUpgradeRunnable(UpgradeManager.UpgradeCallback activity, UpgradeInfo upgradeInfo) {
        this.activity = activity;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 584).isSupported) {
            return;
        }
        activity.showUpgradeDialog(upgradeInfo);
    }
}
