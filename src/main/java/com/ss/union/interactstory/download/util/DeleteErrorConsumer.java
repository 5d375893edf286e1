/*
 * RxJava error callback for the delete started in DownloadUtil.deleteFiction: it keeps the
 * PluginFiction being deleted and passes it, with the failure, to DownloadUtil.onDeleteError,
 * which logs both.
 */
package com.ss.union.interactstory.download.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.download.model.PluginFiction;

import io.reactivex.functions.Consumer;

public final class DeleteErrorConsumer implements Consumer<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final PluginFiction fiction;

    DeleteErrorConsumer(PluginFiction fiction) {
        this.fiction = fiction;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 5937).isSupported) {
            return;
        }
        DownloadUtil.onDeleteError(fiction, throwable);
    }
}
