/*
 * Event value pairing a failed download's DownloadInfo with the BaseException raised for it; data
 * class equality compares both.
 */
package com.ss.union.interactstory.download

import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo

data class OnDownloadFailedEvent(
    val downloadInfo: DownloadInfo,
    val exception: BaseException,
)
