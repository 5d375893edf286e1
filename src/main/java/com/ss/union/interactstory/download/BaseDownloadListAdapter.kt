/*
 * The ListAdapter counterpart of BaseDownloadAdapter, applying the same rule: bind a holder's
 * download when it attaches to the window and unbind it on detach, recycle or rebind. Lists reach
 * it through ListAdapter diffing rather than manual notifications. Its RecyclerView is private,
 * and it offers only unbindAll.
 */
package com.ss.union.interactstory.download

import android.util.Log
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * diffCallback goes to ListAdapter, which uses it to diff each list given to submitList.
 */
abstract class BaseDownloadListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) : ListAdapter<T, VH>(diffCallback) {
    /**
     * Null while detached; unbindAll then passes null and no holder is touched.
     */
    private var recyclerView: RecyclerView? = null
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
        Log.d("BaseDownloadAdapter", "onBindViewHolder: ${holder.hashCode()}")
        // Subclasses that override onBindViewHolder must call super to keep this unbind before the
        // new item is shown.
        DownloadHolderHelper.unbindHolder(holder)

    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        Log.d("BaseDownloadAdapter", "onViewRecycled: ${holder.hashCode()}")
        DownloadHolderHelper.unbindHolder(holder)
    }

    fun unbindAll() {
        Log.d("BaseDownloadAdapter", "unbindAllModel")
        // bindAllHolders calls unbindHolder for each adapter position that has a laid-out holder.
        DownloadHolderHelper.bindAllHolders(recyclerView)

    }
}
