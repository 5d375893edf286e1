package com.ss.android.downloadlib.addownload.b;

import com.ss.android.downloadad.api.a.b_2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Stand-in for the download SDK: what is kept of the model of each task. */
public class f {
    private static final f INSTANCE = new f();

    public static f a() {
        return INSTANCE;
    }

    /** The task's model (never an ad here), or null for no task. */
    public b_2 a(DownloadInfo info) {
        return info == null ? null : new b_2(false, info.bE());
    }
}
