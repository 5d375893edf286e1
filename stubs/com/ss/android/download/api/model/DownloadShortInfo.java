package com.ss.android.download.api.model;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Stand-in for the download SDK: a download's state as listeners see it. */
public class DownloadShortInfo {
    public long id;
    public int status;
    public long totalBytes;
    public long currentBytes;
    public String fileName;

    public void updateFromNewDownloadInfo(DownloadInfo info) {
        if (info == null) {
            return;
        }
        id = info.g();
        status = info.q();
        totalBytes = info.av();
        currentBytes = info.at();
        fileName = info.h();
    }
}
