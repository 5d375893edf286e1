package com.ss.union.interactstory.upgrade;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.upgrade.a.UpgradeInfo;

/**
 * Posted to the main handler when the package for this info is already downloaded, so onVersionInfo
 * runs on the UI thread.
 */
public final class NotifyDownloadedTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final UpgradeManager.UpgradeCallback listener;
    private final UpgradeInfo upgradeInfo;

    NotifyDownloadedTask(UpgradeManager.UpgradeCallback listener, UpgradeInfo upgradeInfo) {
        this.listener = listener;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10092).isSupported) {
            return;
        }
        UpgradeManager.notifyDownloaded(this.listener, this.upgradeInfo);
    }

}
