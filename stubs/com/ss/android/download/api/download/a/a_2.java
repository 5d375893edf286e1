package com.ss.android.download.api.download.a;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Stand-in for the download SDK: app-wide download events. */
public interface a_2 {
    void onDownloadStart(DownloadModel model, DownloadController controller, DownloadEventConfig config);

    void onDownloadFailed(DownloadInfo downloadInfo, BaseException e, String type);

    void onDownloadFinished(DownloadInfo downloadInfo, String type);

    void onCanceled(DownloadInfo downloadInfo);

    void onInstalled(DownloadInfo downloadInfo, String type);
}
