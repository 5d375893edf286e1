/*
 * Wraps one upgrade check so it can be queued: UpgradeManager.checkUpgrade passes this task to
 * NetworkUtils.executeTask, and run forwards the stored callback and flag to doCheckUpgrade.
 */
package com.ss.union.interactstory.upgrade;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class CheckUpgradeTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final UpgradeManager manager;
    private final UpgradeManager.UpgradeCallback callback;
    /**
     * Arrives in doCheckUpgrade as useAnchor, where true starts a download whatever the network
     * state.
     */
    private final boolean force;

    CheckUpgradeTask(UpgradeManager manager, UpgradeManager.UpgradeCallback callback, boolean force) {
        this.manager = manager;
        this.callback = callback;
        this.force = force;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10088).isSupported) {
            return;
        }
        this.manager.doCheckUpgrade(this.callback, this.force);
    }

}
