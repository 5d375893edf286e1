package com.ss.union.interactstory.upgrade;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.upgrade.a.UpgradeInfo;

/**
 * Posted to the main handler when the fetched info is not valid, so onVersionInfoSuccess(false, info) runs on
 * the UI thread.
 */
public final class NotifyOptionalUpdateTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final UpgradeManager.UpgradeCallback listener;
    private final UpgradeInfo upgradeInfo;

    NotifyOptionalUpdateTask(UpgradeManager.UpgradeCallback listener, UpgradeInfo upgradeInfo) {
        this.listener = listener;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10093).isSupported) {
            return;
        }
        UpgradeManager.notifyOptionalUpdate(this.listener, this.upgradeInfo);
    }
}
