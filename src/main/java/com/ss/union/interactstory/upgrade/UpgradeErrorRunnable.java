/*
 * Holds an upgrade callback and its error so the error report can be deferred until run, which
 * hands both to UpgradeFileManager.notifyError.
 */
package com.ss.union.interactstory.upgrade;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class UpgradeErrorRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final UpgradeManager.UpgradeCallback callback;
    private final Throwable error;

    UpgradeErrorRunnable(UpgradeManager.UpgradeCallback callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        // When the patch proxy reports this call as supported, run returns without notifying the
        // callback.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10056).isSupported) {
            return;
        }
        UpgradeFileManager.notifyError(this.callback, this.error);
    }
}
