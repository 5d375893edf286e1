package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.c_2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/** Stand-in for the download SDK: the saved tasks and those running now. */
public class e implements a_2 {
    /** Ids of the tasks running now. */
    public List<Integer> a() {
        return c_2.getRunningIds();
    }

    @Override
    public DownloadInfo d(int id) {
        return c_2.getInfo(id);
    }
}
