/*
 * Receives download lifecycle callbacks through the a_2 interface and forwards each one to the
 * DownloadManager singleton, which is fetched again on every call. Only the model or DownloadInfo,
 * plus the exception for failures, is passed on. The controller, event config and type strings are
 * dropped, except in onInstalled.
 */
package com.ss.union.interactstory.download.config

import com.ss.android.download.api.download.DownloadController
import com.ss.android.download.api.download.DownloadEventConfig
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.download.api.download.a.a_2
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.union.interactstory.download.DownloadManager

object DownloadEventAdapter : a_2 {
    override fun onDownloadStart(
        model: DownloadModel,
        controller: DownloadController?,
        config: DownloadEventConfig?
    ) {
        DownloadManager.getInstance().onDownloadStart(model)
    }

    override fun onDownloadFailed(
        downloadInfo: DownloadInfo,
        baseException: BaseException?,
        type: String?
    ) {
        DownloadManager.getInstance().onDownloadFailed(downloadInfo, baseException)
    }

    override fun onDownloadFinished(downloadInfo: DownloadInfo, type: String?) {
        DownloadManager.getInstance().onDownloadFinished(downloadInfo)
    }

    override fun onCanceled(downloadInfo: DownloadInfo) {
        DownloadManager.getInstance().onDownloadCanceled(downloadInfo)
    }

    override fun onInstalled(downloadInfo: DownloadInfo?, type: String?) {
        // Passes the type string instead of the DownloadInfo, so the receiver gets only that
        // string, which may be null.
        DownloadManager.getInstance().onInstalled(type)
    }
}
