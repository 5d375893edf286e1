/*
 * Event value carrying the DownloadInfo of a cancelled download; equality compares that info.
 */
package com.ss.union.interactstory.download

import com.ss.android.socialbase.downloader.model.DownloadInfo

data class OnDownloadCancelEvent(val downloadInfo: DownloadInfo)
