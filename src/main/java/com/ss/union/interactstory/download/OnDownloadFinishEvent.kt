/*
 * Event value carrying a finished download's DownloadInfo together with a package name string.
 */
package com.ss.union.interactstory.download

import com.ss.android.socialbase.downloader.model.DownloadInfo

data class OnDownloadFinishEvent(
    val downloadInfo: DownloadInfo,
    val packageName: String,
)
