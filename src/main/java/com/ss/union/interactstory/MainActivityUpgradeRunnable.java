package com.ss.union.interactstory;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.upgrade.a.UpgradeInfo;

/**
 * Calls onUpgradeInfo with the UpgradeInfo captured at construction. A later run still delivers
 * that same object, even if newer info has arrived since.
 */
public final class MainActivityUpgradeRunnable implements Runnable {
    /** static field for hotfix patch. **/
    public static ChangeQuickRedirect quickRedirect;

    private final MainActivity$4 activity;

    private final UpgradeInfo upgradeInfo;

    MainActivityUpgradeRunnable(MainActivity$4 activity, UpgradeInfo upgradeInfo) {
        this.activity = activity;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 584).isSupported) {
            return;
        }
        activity.onUpgradeInfo(upgradeInfo);
    }
}
