/*
 * Shows a list of AmWay entries in a RecyclerView, each with the commenter, a post time, the
 * recommendation text and a fiction's cover, tags, name and author, followed by a footer row only
 * while hasMore is false. getItemCount and getItemViewType agree that any position past the list
 * is the footer, and layout ids serve as view types so createItemViewHolder can inflate them
 * directly. Rows are filled through BaseViewHolder.bind, and the item holder collapses long text
 * after layout and reports taps to onClickListener with a type string. onClickListener must be
 * assigned before any tap, because it is lateinit.
 */
package com.ss.union.interactstory.amway.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.AmWayItemBinding
import com.ss.union.interactstory.databinding.DoubleDeckNoMoreDataBinding
import com.ss.union.interactstory.utils.TimeFormatter
import com.ss.union.interactstory.video.util.ViewUtils
import com.ss.union.model.AmWay

class AmWayAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<AmWay> = ArrayList()
    /**
     * Flipped by every expand or collapse tap on any row, so it is shared by all rows rather than
     * kept per item.
     */
    var isExpanded = true
    /**
     * Line limit for collapsed text; the expand handler also compares against it to tell whether a
     * row is currently collapsed.
     */
    val maxLines = 4
    // When false, a trailing "no more data" footer is shown
    var hasMore = true
    /**
     * At most this many tag chips per row; extra tags are dropped.
     */
    val maxTags = 3
    /**
     * Set by the secondary constructor or assigned directly; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnItemClickListener

    constructor(onClickListener: OnItemClickListener) : this() {
        this.onClickListener = onClickListener
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items and hasMore false, positions 0 to 4 use the item layout and position 5 uses
        // the footer layout.
        return if (position < items.size) R.layout.is_item_amway else R.layout.is_double_deck_no_more_data
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as BaseViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        // With 5 items this returns 5 while hasMore is true and 6 once it is false, the extra slot
        // being the footer.
        return if (hasMore) items.size else items.size + 1
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder: BaseViewHolder
        when (viewType) {
            R.layout.is_item_amway -> {
                val layout = layoutInflater.inflate(R.layout.is_item_amway, parent, false)
                holder = AmWayViewHolder(layout)
            }
            R.layout.is_double_deck_no_more_data -> {
                val layout = layoutInflater.inflate(R.layout.is_double_deck_no_more_data, parent, false)
                holder = NoMoreDataViewHolder(layout)
            }
            else -> {
                // Only the two layout ids returned by getItemViewType are expected here.
                throw IllegalStateException("Unexpected value: $viewType")
            }
        }
        return holder
    }

    fun bindViewHolder(holder: BaseViewHolder, position: Int) {
        // The footer position returns here, so the footer keeps its inflated content; an empty
        // list also binds nothing.
        if (items.isNullOrEmpty() || position >= items.size) return
        when {
            position < items.size -> {
                holder.bind(items[position], position)
            }
            else -> {
                holder.bind(AmWay(), position)
            }
        }
    }

    /**
     * Replaces the whole list and rebinds every row, including the footer and the divider state.
     */
    fun setItems(list: List<AmWay>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * A full refresh is needed because the divider is hidden only on the last row, so the previous
     * last row must rebind to show it again.
     */
    fun addItems(list: List<AmWay>) {
        items.addAll(list)
        notifyDataSetChanged()
    }


    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(amway: AmWay, position: Int)
    }

    inner class NoMoreDataViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding = DataBindingUtil.bind<DoubleDeckNoMoreDataBinding>(itemView)
        override fun bind(amway: AmWay, position: Int) {
            binding?.apply {
            }
        }
    }

    inner class AmWayViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding = DataBindingUtil.bind<AmWayItemBinding>(itemView)
        /**
         * Screen width minus 120dp in pixels, computed once per holder and used to cap the user
         * name width.
         */
        private val contentWidth: Int

        init {
            val windowManager = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val width: Int = display.width
            contentWidth = width - ViewUtils.dpToPx(itemView.context, 120f)
        }

        override fun bind(amway: AmWay, position: Int) {
            binding?.apply {
                isItemUserAvatar.setImageURI(amway.comment.account.avatar)
                isItemUserName.text = amway.comment.account?.nickname
                isItemUserName.maxWidth = contentWidth
                isItemTime.text = TimeFormatter.formatTime(itemView.context, amway.comment.created_at)
                isItemRecommendContent.text = amway.comment.content
                // Holders are recycled and may still have a collapsed limit, so the limit is
                // lifted first to let lineCount measure the full text.
                isItemRecommendContent.maxLines = Int.MAX_VALUE
                // Collapse long content once its line count is known
                isItemRecommendContent.post {
                    // Runs after layout, when lineCount is valid: 6 lines are clipped to 4 with an
                    // ellipsis and show the expand button, while 3 lines hide the button.
                    run {
                        if (isItemRecommendContent.lineCount > maxLines) {
                            isItemRecommendContent.maxLines = maxLines
                            isItemRecommendContent.ellipsize = TextUtils.TruncateAt.END
                            isItemExpand.visibility = View.VISIBLE
                            isItemExpand.text = itemView.context.getString(R.string.is_detail_book_intro_spread)
                        } else {
                            isItemExpand.visibility = View.GONE
                        }
                    }
                }
                isItemFictionCover.setImageURI(amway.fiction.pic)
                amway.fiction.tags.also { tags ->
                    isItemTags.removeAllViews()
                    // A null or empty tag list leaves the container cleared with no chips.
                    if (tags.isNullOrEmpty()) return@also
                    var i = 0
                    // Stops at whichever comes first, maxTags or the list size, so 5 tags give 3
                    // chips and 2 tags give 2.
                    while (i < maxTags && i < tags.size) {
                        val view = LayoutInflater.from(itemView.context).inflate(R.layout.is_tags_amway_layout, null) as TextView
                        view.text = tags[i].name
                        isItemTags.addView(view)
                        i++
                    }
                }
                isItemFictionName.text = amway.fiction.name
                isItemFictionAuthorName.text = amway.fiction.author?.name
                // The direction is taken from the current maxLines, not from isExpanded.
                isItemExpand.setOnClickListener(View.OnClickListener { view ->
                    if (view != null) {
                        // A collapsed row expands and reports ITEM_CLICK_EXPAND; an expanded row
                        // collapses and reports ITEM_CLICK_PACK_UP.
                        if (isItemRecommendContent.maxLines == maxLines) {
                            isExpanded = !isExpanded
                            isItemRecommendContent.maxLines = Int.MAX_VALUE
                            isItemExpand.text = itemView.context.getString(R.string.is_detail_book_intro_pack_up)
                            onClickListener.onItemClick(view, position, amway, OnItemClickListener.ITEM_CLICK_EXPAND)
                        } else {
                            isExpanded = !isExpanded
                            isItemRecommendContent.maxLines = maxLines
                            isItemExpand.text = itemView.context.getString(R.string.is_detail_book_intro_spread)
                            onClickListener.onItemClick(view, position, amway, OnItemClickListener.ITEM_CLICK_PACK_UP)
                        }
                    }
                })
                // Only the last item row hides its divider; every other row shows it.
                if (items != null && position == items.size - 1) {
                    isItemAmwayDivide.visibility = View.GONE
                } else {
                    isItemAmwayDivide.visibility = View.VISIBLE
                }
                // Each listener captures the position and amway from this bind, so positions stay
                // current only because list changes rebind every row.
                isItemUserAvatar.setOnClickListener(View.OnClickListener { view ->
                    if (view != null) {
                        onClickListener.onItemClick(view, position, amway, OnItemClickListener.ITEM_CLICK_HEAD)
                    }
                })
                isItemUserName.setOnClickListener(View.OnClickListener { view ->
                    if (view != null) {
                        onClickListener.onItemClick(view, position, amway, OnItemClickListener.ITEM_CLICK_NAME)
                    }
                })
                isItemRecommend.setOnClickListener(View.OnClickListener { view ->
                    if (view != null) {
                        onClickListener.onItemClick(view, position, amway, OnItemClickListener.ITEM_CLICK_RECOMMEND)
                    }
                })
                isItemRecommendContent.setOnClickListener(View.OnClickListener { view ->
                    if (view != null) {
                        onClickListener.onItemClick(view, position, amway, OnItemClickListener.ITEM_CLICK_COMMENT)
                    }
                })
                // Tap on the row as a whole, reported as ITEM_CLICK.
                itemView.setOnClickListener(View.OnClickListener { view ->
                    if (view != null) {
                        onClickListener.onItemClick(view, position, amway, OnItemClickListener.ITEM_CLICK)
                    }
                })
                // Stores the bound entry on the row view so other code holding only the view can
                // get it back.
                itemView.tag = amway
            }
        }
    }

    /**
     * The type string sent with each tap names which part of the row was tapped, using the
     * constants below.
     */
    interface OnItemClickListener {
        companion object {
            const val ITEM_CLICK = "ITEM_CLICK"
            const val ITEM_CLICK_EXPAND = "ITEM_CLICK_EXPAND"
            const val ITEM_CLICK_PACK_UP = "ITEM_CLICK_PACK_UP"
            const val ITEM_CLICK_HEAD = "ITEM_CLICK_HEAD"
            const val ITEM_CLICK_NAME = "ITEM_CLICK_NAME"
            const val ITEM_CLICK_RECOMMEND = "ITEM_CLICK_RECOMMEND"
            const val ITEM_CLICK_COMMENT = "ITEM_CLICK_COMMENT"
        }

        fun onItemClick(view: View, position: Int, amway: AmWay, type: String)
    }

}
