/*
 * Holds a callback and the UpgradeInfo of a finished, verified download. UpgradeFileManager posts
 * this runnable to its Handler. run passes both to notifySuccess, which calls the callback's
 * onVersionInfo with that info on the handler's thread.
 */
package com.ss.union.interactstory.upgrade;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.upgrade.a.UpgradeInfo;

public final class UpgradeSuccessRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final UpgradeManager.UpgradeCallback callback;
    private final UpgradeInfo upgradeInfo;

    UpgradeSuccessRunnable(UpgradeManager.UpgradeCallback callback, UpgradeInfo upgradeInfo) {
        this.callback = callback;
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10055).isSupported) {
            return;
        }
        UpgradeFileManager.notifySuccess(this.callback, this.upgradeInfo);
    }
}
