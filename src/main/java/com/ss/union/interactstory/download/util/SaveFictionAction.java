/*
 * RxJava action behind DownloadUtil.createSaveCompletable: it keeps the fiction to persist and,
 * when the Completable is subscribed on the io scheduler, runs DownloadUtil.saveOrUpdateFiction,
 * letting its exceptions reach the observer's onError.
 */
package com.ss.union.interactstory.download.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.download.model.PluginFiction;

import io.reactivex.functions.Action;

public final class SaveFictionAction implements Action {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final PluginFiction fiction;

    SaveFictionAction(PluginFiction fiction) {
        this.fiction = fiction;
    }

    @Override
    public void run() throws Exception {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5935).isSupported) {
            return;
        }
        DownloadUtil.saveOrUpdateFiction(fiction);
    }
}
