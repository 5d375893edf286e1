/*
 * Event carrying the DownloadModel of a started download, held privately.
 */
package com.ss.union.interactstory.download

import com.ss.android.download.api.download.DownloadModel

data class OnDownloadStartEvent(private val downloadModel:DownloadModel) {
}
