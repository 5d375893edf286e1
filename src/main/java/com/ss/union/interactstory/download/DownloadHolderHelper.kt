/*
 * Routes bind and unbind requests for holders. A DownloadBoundHolder with isBound true goes
 * through DownloadManager using its stored triple. Otherwise a DownloadViewLifecycle handles
 * itself, and any other holder or null is ignored. Both all-holders helpers walk a RecyclerView's
 * adapter positions and call unbindHolder on each.
 */
package com.ss.union.interactstory.download

import androidx.recyclerview.widget.RecyclerView

object DownloadHolderHelper {
    @JvmStatic
    fun bindAllHolders(recyclerView: RecyclerView?) {
        // Zero when the RecyclerView or its layout manager is null, so the loop below never runs.
        val childrenCount = recyclerView?.layoutManager?.let {
            it.itemCount
        } ?: 0
        recyclerView?.let { listView ->
            repeat(childrenCount) {
                unbindHolder(listView.findViewHolderForAdapterPosition(it))
            }
        }
    }

    @JvmStatic
    fun unbindAllHolders(recyclerView: RecyclerView?) {
        val childrenCount = recyclerView?.layoutManager?.let {
            it.itemCount
        } ?: 0
        recyclerView?.let { listView ->
            repeat(childrenCount) {
                unbindHolder(listView.findViewHolderForAdapterPosition(it))
            }
        }
    }

    @JvmStatic
    fun bindHolder(holder: RecyclerView.ViewHolder?) {
        // Checked first, so a holder implementing both interfaces never has its own bind called
        // while bound; when unbound it falls through to DownloadViewLifecycle.
        if (holder is DownloadBoundHolder && holder.isBound) {
            // A bound holder with a null triple is left as is.
            holder.boundTriple?.let {
                DownloadManager.getInstance().bindWithHandler(
                    holder.itemView.context,
                    it.downloadModel,
                    it.downloadListener,
                    it.downloadActionHandler
                )
            }
        } else if (holder is DownloadViewLifecycle) {
            holder.bind()
        }
    }

    @JvmStatic
    fun unbindHolder(holder: RecyclerView.ViewHolder?) {
        if (holder is DownloadBoundHolder && holder.isBound) {
            // Unbinds by model alone; a null triple passes a null model to unBind.
            DownloadManager.getInstance().unBind(holder.boundTriple?.downloadModel)
        } else if (holder is DownloadViewLifecycle) {
            holder.unbind()
        }
    }
}
