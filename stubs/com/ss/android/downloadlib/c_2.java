package com.ss.android.downloadlib;

import android.util.Log;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Stand-in for the download SDK: told of each failed download (logs it). */
public class c_2 {
    public void a(DownloadInfo downloadInfo, BaseException e, int scene) {
        Log.w("DownloadMonitor", "failed: " + (downloadInfo == null ? null : downloadInfo.j())
                + " code=" + (e == null ? 0 : e.a()) + " scene=" + scene, e);
    }
}
