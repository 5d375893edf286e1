/*
 * Holds the migration as one shared Runnable, migrateTask, which DataMigrateUtil.startMigration
 * posts to the background thread; run calls DataMigrateUtil.runMigration unless PatchProxy
 * supplies a result.
 */
package com.ss.union.interactstory.download.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class MigrateRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static final Runnable migrateTask = new MigrateRunnable();

    private MigrateRunnable() {
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5916).isSupported) {
            return;
        }
        DataMigrateUtil.runMigration();
    }
}
