/*
 * Captures a dialog and a flag so that the applyForceUpdate call can be deferred by posting this
 * object to a Handler or executor. run does nothing else unless PatchProxy takes over the call.
 */
package com.ss.union.interactstory.upgrade;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ForceUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final UpgradeDialog dialog;
    private final boolean forceUpdate;

    ForceUpdateRunnable(UpgradeDialog dialog, boolean forceUpdate) {
        this.dialog = dialog;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10044).isSupported) {
            return;
        }
        this.dialog.applyForceUpdate(this.forceUpdate);
    }
}
