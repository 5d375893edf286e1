/*
 * Lists ranking entries in the same row layout the date filter uses, with the ranking name as the
 * label and its serial number as the figure. setData replaces the whole list and redraws it.
 * createHolder inflates and prepares a holder, and bindViewHolder fills it by position. There is
 * no selection or click handling: initView deliberately leaves rows inert.
 */
package com.ss.union.interactstory.creator.data

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.creator.holder.BaseBindingViewHolder
import com.ss.union.interactstory.databinding.CreatorCenterDataItemBinding
import com.ss.union.model.creator.RankingStatistic

/**
 * 排行数据Adapter
 */
class RankingStatisticAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter and copied into on each setData, so later changes to the caller's list
     * are not seen.
     */
    private val rankingStatistics = ArrayList<RankingStatistic>()
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as RankingViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun setData(data : List<RankingStatistic>) {
        if(PatchProxy.proxy(arrayOf<Any?>(data), this, patchRedirect, false, 3027).isSupported) {
            return
        }
        rankingStatistics.clear()
        rankingStatistics.addAll(data)
        // Every setData redraws all rows, whether or not the contents changed.
        notifyDataSetChanged()
    }

    fun createHolder(parent: ViewGroup, viewType: Int): RankingViewHolder {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, patchRedirect, false, 3026)
        if (proxy.isSupported) {
            return proxy.result as RankingViewHolder
        }
        val holder = RankingViewHolder(parent.context, parent)
        // This three-argument bind is the base holder's, not the RankingStatistic overload used in
        // bindViewHolder.
        holder.bind(parent.context, parent, null)
        return holder
    }

    fun bindViewHolder(holder: RankingViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, patchRedirect, false, 3029).isSupported) {
            return
        }
        // The two-argument overload is chosen by argument types, so this fills the row's texts.
        holder.bind(rankingStatistics[position], position)
    }

    override fun getItemCount(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 3028)
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        return rankingStatistics.size
    }

    /**
     * Nested rather than inner, so it has no access to the adapter and keeps its own
     * patchRedirect.
     */
    class RankingViewHolder (context: Context, parent: ViewGroup) : BaseBindingViewHolder<CreatorCenterDataItemBinding, Any?>(
        CreatorCenterDataItemBinding.inflate(LayoutInflater.from(context), parent, false)
    ) {
       companion object {
           @JvmField
           var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun bindItem(item : Any?, position: Int) {
            bind(item as RankingStatistic, position)
        }

        fun bind(rankingStatistic: RankingStatistic, position: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(rankingStatistic, position), this, patchRedirect, false, 3024).isSupported) {
                return
            }
            mBinding.tipView.text = rankingStatistic.rankingName
            // serial is shown with toString alone, with no number formatting.
            mBinding.numView.text = rankingStatistic.serial.toString()
        }

        override fun initView(context: Context, parent: ViewGroup) {
            if (PatchProxy.proxy(arrayOf<Any?>(context, parent), this, patchRedirect, false, 3025).isSupported) {
                return
            }
            // do nothing
        }
    }
}
