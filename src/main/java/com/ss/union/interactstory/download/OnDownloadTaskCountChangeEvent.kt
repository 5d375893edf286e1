/*
 * Event holding two private flags: unfinished tasks and downloading tasks.
 */
package com.ss.union.interactstory.download

data class OnDownloadTaskCountChangeEvent(
    private val hasUnCompletedTask: Boolean,
    private val hasDownloadingTask: Boolean
)
