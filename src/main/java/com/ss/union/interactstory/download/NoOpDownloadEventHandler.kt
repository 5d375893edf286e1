/*
 * Implements DownloadActionHandler so that every capability check returns false and cancel does
 * nothing. The class is open, so a subclass can override only the actions it allows.
 */
package com.ss.union.interactstory.download

import com.ss.android.socialbase.downloader.model.DownloadInfo

open class NoOpDownloadEventHandler : DownloadActionHandler {
    override fun canRestart(download: DownloadInfo?): Boolean = false

    override fun cancel(download: DownloadInfo?) = Unit

    override fun canPause(download: DownloadInfo?): Boolean = false

    override fun canRetry(download: DownloadInfo?): Boolean = false

    override fun canInstall(download: DownloadInfo?): Boolean = false

    override fun canResume(download: DownloadInfo?): Boolean = false

    override fun canDelete(download: DownloadInfo?): Boolean = false

    override fun canStart(download: DownloadInfo?): Boolean = false
}
