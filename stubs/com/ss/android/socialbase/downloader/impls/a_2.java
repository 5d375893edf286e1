package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Stand-in for the download SDK: the table of saved tasks. */
public interface a_2 {
    /** The task with this id, or null. */
    DownloadInfo d(int id);
}
