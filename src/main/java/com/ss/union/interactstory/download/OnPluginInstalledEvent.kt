/*
 * Event pairing a DownloadInfo with a public success flag.
 */
package com.ss.union.interactstory.download

import com.ss.android.socialbase.downloader.model.DownloadInfo

data class OnPluginInstalledEvent(
    val downloadInfo: DownloadInfo,
    val isSuc: Boolean
)
