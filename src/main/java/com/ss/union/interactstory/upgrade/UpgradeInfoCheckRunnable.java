/*
 * Defers a call to UpgradeInfoManager.checkUpgradeInfo with the stored callback, so the check can
 * be posted to a Handler or executor. run does nothing more unless PatchProxy handles the call.
 */
package com.ss.union.interactstory.upgrade;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class UpgradeInfoCheckRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final UpgradeManager.UpgradeCallback callback;

    UpgradeInfoCheckRunnable(UpgradeManager.UpgradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10068).isSupported) {
            return;
        }
        UpgradeInfoManager.checkUpgradeInfo(this.callback);
    }
}
