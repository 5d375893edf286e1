/*
 * Groups the model, listener and action handler that DownloadHolderHelper passes together to
 * DownloadManager.bindWithHandler; each may be null.
 */
package com.ss.union.interactstory.download

import com.ss.union.interactstory.download.listener.EnhancedDownloadListener

data class DownloadBoundTriple(
    val downloadModel: PluginDownloadModel?,
    val downloadListener: EnhancedDownloadListener?,
    val downloadActionHandler: DownloadActionHandler?,
)
