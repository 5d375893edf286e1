/*
 * Lets a holder manage its own download binding; DownloadHolderHelper calls bind and unbind when
 * it is not a bound DownloadBoundHolder.
 */
package com.ss.union.interactstory.download

interface DownloadViewLifecycle {
    fun bind()
    fun unbind()
}
