/*
 * RxJava completion callback for DownloadUtil.deleteFiction: it keeps the PluginFiction being
 * deleted and, once the database delete completes, passes it to DownloadUtil.onDeleteSuccess,
 * which logs its id.
 */
package com.ss.union.interactstory.download.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.download.model.PluginFiction;

import io.reactivex.functions.Action;

public final class DeleteFictionAction implements Action {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final PluginFiction fiction;

    DeleteFictionAction(PluginFiction fiction) {
        this.fiction = fiction;
    }

    @Override
    public void run() throws Exception {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5936).isSupported) {
            return;
        }
        DownloadUtil.onDeleteSuccess(fiction);
    }
}
