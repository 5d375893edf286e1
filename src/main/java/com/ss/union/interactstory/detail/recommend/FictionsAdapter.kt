/*
 * Binds Fiction items to RecyclerView rows and forwards row taps to an OnItemClickListener. The
 * list is set by reference through setFictions, which does not notify, so the owner must call
 * notifyDataSetChanged afterwards. Each bind reports an item-show event, then fills the cover
 * image, tag views and a favorites count line, and attaches a click handler.
 */
package com.ss.union.interactstory.detail.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.fiction.setOnClick
import com.ss.union.interactstory.home.utils.CountUtils
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.UiUtils
import com.ss.union.model.core.Fiction

class FictionsAdapter(
    val context: Context,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<RecommendViewHolder>() {

    /**
     * Null until setFictions is called; getItemCount treats that as zero rows, so bindItem runs
     * only once a list is set.
     */
    private var fictions: List<Fiction>? = null

    fun setFictions(fictions: List<Fiction>?) {
        this.fictions = fictions
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        return fictions?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        return RecommendViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.is_detail_dialog_list_item_layout, parent, false))
    }

    private fun bindItem(
        holder: RecommendViewHolder,
        position: Int
    ) {
        val item = fictions!![position]
        // Runs on every bind, so rebinding the same row, for example after notifyDataSetChanged,
        // reports it again.
        EventUtils.reportBookItemShowWithHost("storyrecommend", item, position, 0L)
        holder.binding?.setFiction(item)
        holder.binding?.let { binding ->
            binding.iconIv.setImageURI(item.pic)
            // Rows are recycled, so tag views from a previous item are cleared before this item's
            // tags are added.
            binding.tagFlowLayout.removeAllViews()
            item.tags?.forEach { binding.tagFlowLayout.addView(UiUtils.createTagView(context, it.name)) }
            // A fiction without stats shows "0" instead of a formatted favorites count.
            val countStr = if (item.stat != null) CountUtils.formatCountDetailed(context, item.stat!!.favorites, false, true) else "0"
            binding.addShelfTv.text = context.resources.getString(R.string.is_category_add_shelf_num, countStr)
        }

        // The handler captures the position and item as of this bind and replaces any handler from
        // an earlier bind of the recycled view.
        holder.itemView.setOnClick {
            listener.onItemClick(position, item)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(layoutPosition: Int, interactFiction: Fiction)
    }
}
