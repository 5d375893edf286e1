package com.ss.union.interactstory.upgrade;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.upgrade.a.UpgradeInfo;

/**
 * Posted to the main handler so onVersionInfoSuccess(true, info) runs on the UI thread. It is used whenever
 * the fetched info is valid.
 */
public final class NotifyForcedUpdateTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final UpgradeManager.UpgradeCallback listener;
    private final UpgradeInfo upgradeInfo;

    NotifyForcedUpdateTask(UpgradeManager.UpgradeCallback listener, UpgradeInfo upgradeInfo) {
        this.listener = listener;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10091).isSupported) {
            return;
        }
        UpgradeManager.notifyForcedUpdate(listener, upgradeInfo);
    }
}
