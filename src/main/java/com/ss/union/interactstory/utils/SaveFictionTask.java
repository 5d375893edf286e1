/*
 * Wraps one book-item show event as a Runnable so the logging call can run later or on another
 * thread. The constructor captures eight values, and run passes them unchanged, in the same order,
 * to EventUtils.logBookItemShow.
 */
package com.ss.union.interactstory.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.core.Fiction;

public final class SaveFictionTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String key;
    private final Fiction fiction;
    private final int type;
    private final int index;
    private final String path;
    private final long id;
    private final String title;
    private final boolean flag;

    SaveFictionTask(String key, Fiction fiction, int type, int index, String path, long id, String title, boolean flag) {
        this.key = key;
        this.fiction = fiction;
        this.type = type;
        this.index = index;
        this.path = path;
        this.id = id;
        this.title = title;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10612).isSupported) {
            return;
        }
        // The fields are final, so every call to run logs with the same arguments.
        EventUtils.logBookItemShow(key, fiction, type, index, path, id, title, flag);
    }
}
