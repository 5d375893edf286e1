/*
 * RecyclerView adapter for the list of works on a profile page. Each row binds a Fiction, shows
 * either a formatted video length or a description, and rebuilds its tag chips. After the chips
 * are added, a runnable posted to the tag layout trims the padding and drawables of one chip once
 * layout has run. Row clicks go to the mutable itemClickListener, which may be set after
 * construction.
 */
package com.ss.union.interactstory.userprofile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.ItemProfileBookBinding
import com.ss.union.interactstory.fiction.isVideo
import com.ss.union.interactstory.utils.DurationFormatter
import com.ss.union.interactstory.video.util.ViewUtils
import com.ss.union.model.core.Fiction
import com.ss.union.model.core.Tags

/**
 * 个人页作品列表适配器
 */
class ProfileBookAdapter(
    private var books: List<Fiction> = ArrayList(),
    var itemClickListener: ((Fiction) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast is valid because createBookViewHolder builds every holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as BookViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return createBookViewHolder(parent, type)
    }

    fun createBookViewHolder(parent: ViewGroup, type: Int): BookViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.is_item_profile_book, parent, false)
        return BookViewHolder(view)
    }

    override fun getItemCount(): Int {
        return books.size
    }

    fun bindViewHolder(holder: BookViewHolder, position: Int) {
        val fiction = books[position]
        holder.binding?.setFiction(fiction)
        holder.binding?.coverView?.setImageURI(fiction.pic)
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(fiction)
        }
        // Both branches set both visibilities, so a recycled row never keeps the wrong view shown.
        if (fiction.isVideo) {
            holder.binding?.descriptionView?.visibility = View.GONE
            holder.binding?.lengthView?.visibility = View.VISIBLE
            // The duration is narrowed to Int before formatting.
            holder.binding?.lengthView?.text =
                DurationFormatter.formatDuration(fiction.interactiveVideo.duration.toInt())
        } else {
            holder.binding?.descriptionView?.visibility = View.VISIBLE
            holder.binding?.lengthView?.visibility = View.GONE
        }
        // tags may be null. bindTags treats null and empty the same way.
        fiction.tags.run {
            bindTags(holder, this)
        }
    }

    private fun bindTags(
        holder: BookViewHolder, tags: List<Tags>?
    ) {
        // Clearing comes before the empty check so a reused row with no tags drops the old chips.
        holder.binding?.tagsLayout?.removeAllViews()
        if (tags.isNullOrEmpty()) return

        for (tag in tags) {
            val tagView = LayoutInflater.from(holder.itemView.context)
                .inflate(R.layout.is_item_worker_fiction_tag, null) as TextView
            tagView.setBackgroundResource(R.drawable.is_skin_tag_single_bg_suspense)
            tagView.text = tag.name
            holder.binding?.tagsLayout?.addView(tagView)
        }
        // Posting defers the trim until the layout has measured its rows. It is queued only when
        // at least one tag was added.
        holder.binding?.tagsLayout?.post(TagPaddingRunnable(holder))
    }

    class BookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemProfileBookBinding? = DataBindingUtil.bind(itemView)
    }

    // 去掉第一行最后一个标签的分隔图标，并调整右侧间距
    private class TagPaddingRunnable(private val holder: BookViewHolder) : Runnable {
        override fun run() {
            val maxRowIndex = 0
            // Row 0 is asked for its child count. Because chips are added in list order, index
            // maxCount - 1 is taken as that row's last chip.
            val maxCount = holder.binding!!.tagsLayout.getChildCountForRow(maxRowIndex)

            // A count of 0 or less returns early, which avoids calling getChildAt(-1).
            if (maxCount <= 0) {
                return
            }

            val lastChild = holder.binding!!.tagsLayout.getChildAt(maxCount - 1) as TextView

            // For example, if row 0 reports 3 chips, the child at index 2 gets 6dp of right
            // padding and no other padding, and its compound drawables are removed.
            lastChild.setPadding(
                0, 0, ViewUtils.dpToPx(
                    holder.itemView.context,
                    6f
                ), 0
            )
            lastChild.setCompoundDrawables(null, null, null, null)
        }
    }
}
