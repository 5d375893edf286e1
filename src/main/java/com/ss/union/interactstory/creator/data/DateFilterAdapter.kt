/*
 * Shows a single-selection list of StatItem values, each as a title and a formatted number.
 * selectedPosition is the one piece of shared state. The inner view holder reads it to mark its
 * row and writes it on click, and every write redraws the whole list before onItemSelected
 * receives the newly chosen item. setItems replaces the data and keeps the selection only while it
 * is still in range.
 */
package com.ss.union.interactstory.creator.data

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.creator.holder.BaseBindingViewHolder
import com.ss.union.interactstory.creator.home.stats.StatItem
import com.ss.union.interactstory.databinding.CreatorCenterDataItemBinding
import com.ss.union.interactstory.fiction.setOnClick
import com.ss.union.interactstory.home.utils.CountUtils

/**
 * 数据筛选Adapter
 */
internal class DateFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Called only for a click that changes the selection, never for setItems or direct assignments
     * to selectedPosition.
     */
    var onItemSelected: ((StatItem) -> Unit)? = null
    private val homeItems = ArrayList<StatItem>()
    var selectedPosition: Int = 0
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, patchRedirect, false, 3039).isSupported) {
                return
            }
            field = value
            notifyDataSetChanged()
        }

    // 设置数据列表
    fun setItems(items: List<StatItem>) {
        if (PatchProxy.proxy(arrayOf<Any?>(items), this, patchRedirect, false, 3034).isSupported) {
            return
        }
        homeItems.clear()
        homeItems.addAll(items)
        // Keeps the index valid: e.g. with 3 selected and a new list of 2 items, the selection
        // falls back to 0.
        if (selectedPosition >= homeItems.size) {
            selectedPosition = 0
        }
        notifyDataSetChanged()
    }

    fun getSelectedItem(): StatItem {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 3035)
        if (proxy.isSupported) {
            return proxy.result as StatItem
        }
        // Requires at least one item; on an empty list this index lookup throws.
        return homeItems[selectedPosition]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as DateFilterViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

     fun createHolder(parent: ViewGroup, viewType: Int): DateFilterViewHolder {
         val proxy = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, patchRedirect, false, 3036)
         if (proxy.isSupported) {
             return proxy.result as DateFilterViewHolder
         }
        // Calls the base bind with the parent's context and a null item before returning the
        // holder.
        return DateFilterViewHolder(parent.context, parent).apply {
            bind(parent.context, parent, null)
        }
    }

     fun bindViewHolder(holder: DateFilterViewHolder, position: Int) {
         if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, patchRedirect, false, 3038).isSupported) {
             return
         }
        holder.setItem(homeItems[position], position)
    }

    override fun getItemCount(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 3037)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        return homeItems.size
    }

    /**
     * Inner, so each holder reads and writes the adapter's selectedPosition, homeItems and
     * onItemSelected.
     */
    inner class DateFilterViewHolder (context: Context, parent: ViewGroup) : BaseBindingViewHolder<CreatorCenterDataItemBinding, Any?>(
        CreatorCenterDataItemBinding.inflate(LayoutInflater.from(context), parent, false)
    ) {

        override fun bindItem(item : Any?, position: Int) {
            setItem(item as StatItem, position)
        }

        fun setItem(item: StatItem, position: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(item, position), this, patchRedirect, false, 3033).isSupported) {
                return
            }
            // Marks the row selected only when its position equals the adapter's selection.
            itemView.isSelected = selectedPosition == position
            mBinding.tipView.text = item.title
            mBinding.numView.text = formatNum(item.value)
        }

        private fun formatNum(num: Long?): String {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(num), this, patchRedirect, false, 3032)
            if (proxy.isSupported) {
                return proxy.result as String
            }
            // A missing value is shown as 0.
            val realNum = num ?: 0L
            return CountUtils.formatCountDetailed(mContext, realNum, false, true)
        }

        override fun initView(context: Context, parent: ViewGroup) {
            if (PatchProxy.proxy(arrayOf<Any?>(context, parent), this, patchRedirect, false, 3031).isSupported) {
                return
            }
            itemView.setOnClick{
                if (PatchProxy.proxy(arrayOf<Any?>(it), this, patchRedirect, false, 3030).isSupported) {
                    return@setOnClick
                }
                // Ignores clicks on the row already selected and on a holder whose adapterPosition
                // is NO_POSITION, which RecyclerView reports when the holder has no current
                // position.
                if(selectedPosition == adapterPosition || adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClick
                }
                // The setter redraws all rows before the callback receives the item at the new
                // position.
                selectedPosition = adapterPosition
                onItemSelected?.invoke(homeItems[selectedPosition])
            }
        }
    }

}
