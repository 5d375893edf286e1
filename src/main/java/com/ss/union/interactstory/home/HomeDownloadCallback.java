/*
 * Adapts DownloadManager's DownloadCallback to the home fragment. When the download reports
 * onComplete, it calls cancelDownload on the held BaseHomeFragment, unless the PatchProxy hook
 * handles the call first.
 */
package com.ss.union.interactstory.home;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.download.DownloadManager;

public final class HomeDownloadCallback implements DownloadManager.DownloadCallback {
    public static ChangeQuickRedirect changeRedirect;
    private final BaseHomeFragment fragment;

    HomeDownloadCallback(BaseHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6289).isSupported) return;

        fragment.cancelDownload();
    }
}
