/*
 * A RecyclerView adapter base that ties each holder's download binding to its window lifecycle.
 * Holders are bound through DownloadHolderHelper when attached to the window and unbound when
 * detached, recycled or given new data. The tracked RecyclerView lets unbindAll and bindAll walk
 * every adapter position. A subclass that overrides onBindViewHolder keeps the unbind step only by
 * calling super.
 */
package com.ss.union.interactstory.download

import android.util.Log
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDownloadAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Set on attach and cleared on detach, so bindAll and unbindAll do nothing while the adapter
     * is detached.
     */
    var recyclerView: RecyclerView? = null
        private set
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    //onAttachedToWindow的时候获取链接
    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        Log.d("BaseDownloadAdapter", "onViewAttachedToWindow: ${holder.hashCode()}")
        DownloadHolderHelper.bindHolder(holder)
    }

    //onDetachedFromWindow的时候解除连接
    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        Log.d("BaseDownloadAdapter", "onViewDetachedFromWindow: ${holder.hashCode()}")
        DownloadHolderHelper.unbindHolder(holder)
    }

    //绑定数据时先解除旧的下载绑定
    override fun onBindViewHolder(holder: VH, position: Int) {
        // Drops any binding left from the holder's previous item before new data is shown;
        // rebinding waits for window attach or bindAll.
        DownloadHolderHelper.unbindHolder(holder)
        Log.d("BaseDownloadAdapter", "onBindViewHolder: ${holder.hashCode()}")
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        Log.d("BaseDownloadAdapter", "onViewRecycled: ${holder.hashCode()}")
        DownloadHolderHelper.unbindHolder(holder)
    }

    fun unbindAll() {
        Log.d(javaClass.canonicalName, "unbindAllModel")
        // DownloadHolderHelper.bindAllHolders calls unbindHolder at each position, so this
        // releases every laid-out holder's binding.
        DownloadHolderHelper.bindAllHolders(recyclerView)
    }

    fun bindAll() {
        // DownloadHolderHelper.bindAllHolders unbinds each holder, so the holders are bound here.
        val listView = recyclerView ?: return
        // findViewHolderForAdapterPosition returns null where no holder is laid out, and
        // bindHolder ignores null because it fails both type checks; with 50 items and 8 laid out,
        // only those 8 are bound.
        repeat(listView.layoutManager?.itemCount ?: 0) {
            DownloadHolderHelper.bindHolder(listView.findViewHolderForAdapterPosition(it))
        }
    }
}
