package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Stand-in for the download SDK: handles clicks on a download's notification; true when handled. */
public interface ai {
    boolean a(DownloadInfo info);

    boolean b(DownloadInfo info);

    boolean c(DownloadInfo info);
}
