/*
 * Declares the checks a download view uses to decide which actions fit a DownloadInfo, plus a
 * cancel action; every method accepts null info. An implementation rides in DownloadBoundTriple
 * and is given to DownloadManager.bindWithHandler when a holder is bound.
 */
package com.ss.union.interactstory.download

import com.ss.android.socialbase.downloader.model.DownloadInfo

interface DownloadActionHandler {
    /**
     * 是否可以开始
     */
    fun canStart(downloadInfo: DownloadInfo?): Boolean

    /**
     * 是否可以暂停
     */
    fun canPause(downloadInfo: DownloadInfo?): Boolean

    /**
     * 是否可以恢复
     */
    fun canResume(downloadInfo: DownloadInfo?): Boolean

    /**
     * 取消下载
     */
    fun cancel(downloadInfo: DownloadInfo?)

    /**
     * 是否可以重试(重新下载)
     */
    fun canRetry(downloadInfo: DownloadInfo?): Boolean

    /**
     * 是否可以重新开始
     */
    fun canRestart(downloadInfo: DownloadInfo?): Boolean

    /**
     * 是否可以安装
     */
    fun canInstall(downloadInfo: DownloadInfo?): Boolean

    /**
     * 是否可以删除文件
     */
    fun canDelete(downloadInfo: DownloadInfo?): Boolean
}
